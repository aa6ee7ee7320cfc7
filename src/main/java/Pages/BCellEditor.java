/*
 * Table cell editor for the B port settings table. A table row r maps to port index r - 1, since
 * row 0 of BTableModel is a header row. Column 1 gives the address mode component, column 2 the
 * base address component and any other column the SX always component.
 */
package Pages;

import MileVik.MileVik_2;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class BCellEditor
    extends AbstractCellEditor
    implements TableCellEditor
{
    /**
     * Fixed at construction and used only by getCellEditorValue, not by the per-call row and
     * column.
     */
    int row, col;

    public BCellEditor(int row, int col)
    {
        this.row = row;
        this.col = col;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        if (column == 1)
        {
            // Row 0 would give index -1; BTableModel marks that row as not editable.
            return MileVik_2.bAddressModes[row - 1].getUI().getComponent();
        }
        else if (column == 2)
        {
            return MileVik_2.bBaseAddresses[row - 1].getUI().getComponent();
        }
        else
        {
            return MileVik_2.bSxAlways[row - 1].getUI().getComponent();
        }
    }

    public Object getCellEditorValue()
    {
        try
        {
            if (col == 1)
            {
                return BTableModel.addressModes[row - 1].getValue();
            }
            else if (col == 2)
            {
                return new Integer(BTableModel.baseAddresses[row - 1].getValue());
            }
            else
            {
                // Any column other than 1 or 2 falls through to the SX always value, boxed as
                // Boolean.
                return new Boolean(BTableModel.sxAlways[row - 1].getValue());
            }
        }
        catch (Exception e)
        {
            // Any failure prints the trace and ends the JVM, so the return below is never reached.
            e.printStackTrace();
            System.exit(1);
            return null;
        }
    }
}
