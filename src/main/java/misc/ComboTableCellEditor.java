package misc;

import java.awt.Component;
import java.awt.event.FocusListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Table cell editor that offers the given items in a combo box. Picking an item ends the edit.
 */
public class ComboTableCellEditor extends DefaultCellEditor
{
  public ComboTableCellEditor(Object[] items)
  {
    super(new JComboBox(items));
  }

  public void addFocusListener(FocusListener listener)
  {
    getComponent().addFocusListener(listener);
  }

  /**
   * The items are new wrappers, so the cell's value is matched to its item by the shown name.
   */
  @Override
  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
  {
    JComboBox combo = (JComboBox)getComponent();
    for (int i = 0; i < combo.getItemCount(); i++)
    {
      if (combo.getItemAt(i).toString().equals(String.valueOf(value)))
        combo.setSelectedIndex(i);
    }
    return combo;
  }
}
