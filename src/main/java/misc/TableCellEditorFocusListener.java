package misc;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class TableCellEditorFocusListener implements FocusListener
{

  private JTable _table;
  
  public TableCellEditorFocusListener(JTable table)
  {
    _table = table;
  }
  
  public JTable getTable() { return _table; }
  
  @Override
  public void focusGained(FocusEvent e)
  {
  }

  @Override
  public void focusLost(FocusEvent e)
  {
    // Temporary focus losses are ignored. A permanent focus change commits the edit so the typed
    // value is not left pending in the editor.
    if ( !e.isTemporary() && getTable().isEditing() )
      getTable().getCellEditor().stopCellEditing();
  }
  
  /**
   * Builds the editor component for the cell and attaches, once per component and table, a
   * listener that commits the edit when focus leaves. A null table is rejected.
   */
  public static Component getEditorComponentWithFocusListener(final TableCellEditor editor, final int row, final int col, JTable table)
  {
    if ( table == null )
      throw new IllegalArgumentException("method addFocusListenerToTableCellEditor() expects non-null argument!");
    
    final Component comp = editor.getTableCellEditorComponent(table, table.getValueAt(row, col), table.isCellSelected(row, col), row, col);
    // A reused editor component keeps the listener added at its first edit.
    for (FocusListener l : comp.getFocusListeners())
      if (l instanceof TableCellEditorFocusListener && ((TableCellEditorFocusListener)l).getTable() == table)
        return comp;
    comp.addFocusListener(new TableCellEditorFocusListener(table));
    return comp;
  }

}
