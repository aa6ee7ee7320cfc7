/*
 * Renders a cell as a combo box showing only the text of the cell value. One instance serves every
 * cell, so each call empties the list, adds obj.toString() and selects it; a null value throws.
 */
package Pages;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class ComboTableCellRenderer
    extends JComboBox
    implements TableCellRenderer
{

    public ComboTableCellRenderer()
    {
        // Removes the combo's default border so it fits inside the cell.
        setBorder(BorderFactory.createEmptyBorder());
    }

    public Component getTableCellRendererComponent(JTable jTable, Object obj,
                                                   boolean isSelected, boolean hasFocus, int row, int column)
    {
        removeAllItems();
        addItem(obj.toString());
        setSelectedIndex(0);

        return this;
    }
}
