/*
 * Cell renderer for the B port settings table that returns the same per-port components as
 * BCellEditor, using row - 1 as the port index because row 0 is a header row. Its
 * getCellEditorValue is not part of TableCellRenderer and mirrors the editor's method.
 */
package Pages;

import MileVik.MileVik_2;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class BCellRenderer
    implements TableCellRenderer
{
    /**
     * Set once by the constructor and read only by getCellEditorValue.
     */
    int row, col;

    public BCellRenderer(int row, int col)
    {
        this.row = row;
        this.col = col;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (column == 1)
        {
            return MileVik_2.bAddressModes[row - 1].getUI().getComponent();
        }
        else if (column == 2)
        {
            return MileVik_2.bBaseAddresses[row - 1].getUI().getComponent();
        }
        else
        {
            // Columns 0 and 3 both reach this branch and return the SX always component.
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
                return new Boolean(BTableModel.sxAlways[row - 1].getValue());
            }
        }
        catch (Exception e)
        {
            // Prints the trace and ends the JVM.
            e.printStackTrace();
            System.exit(1);
            return null;
        }
    }
}
