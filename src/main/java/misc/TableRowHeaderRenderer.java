/*
 * Renders each entry of a row header list with one shared label, styled once in the constructor
 * from the given table's header, so the rows carry the same border, colours and font as the
 * columns and only the text changes per entry.
 */
package misc;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

/**
 * Draws the entries of a row header list like the column headers of the given table.
 */
public class TableRowHeaderRenderer extends JLabel implements ListCellRenderer
{
  public TableRowHeaderRenderer(JTable table)
  {
    JTableHeader header = table.getTableHeader();
    setOpaque(true);
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    setHorizontalAlignment(CENTER);
    setForeground(header.getForeground());
    setBackground(header.getBackground());
    setFont(header.getFont());
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    // A null entry shows as an empty label rather than the text null.
    setText(value == null ? "" : value.toString());
    return this;
  }
}
