package misc;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a disabled cell as an empty grey cell, whatever its value.
 */
public class BlankTableCellRenderer extends DefaultTableCellRenderer
{
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    super.getTableCellRendererComponent(table, "", false, false, row, column);
    setBackground(Color.lightGray);
    return this;
  }
}
