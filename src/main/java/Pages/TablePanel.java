/*
 * Shows the code set table: per B port, a packet-available mode column, a base address column and
 * further columns that use default editors. Cell editability comes from the model. Renderers grey
 * out, and then blank, cells that cannot be edited. Editors for the first two columns are built
 * fresh on each request from the row's current valid range, so the drop-down lists follow range
 * changes.
 */
package Pages;

import MileVik.EnumProperty;
import MileVik.IIntegerRange;
import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import misc.BlankTableCellRenderer;
import misc.ComboTableCellEditor;
import misc.PrettyNameWrapper;
import misc.TableCellEditorFocusListener;

import properties.PacketAvailableMode;

/**
 * Panel that contains the table and its corresponding table header.
 *
 */
class TablePanel 
	extends JPanel
{
	/**
	 * Table model that contains the data used by the table in this panel.
	 */
	Page6TableModel model = new Page6TableModel();
	
	/**
	 * Cell renderer used to render the object cells in the table.
	 */
	ComboTableCellRenderer objRenderer = new ComboTableCellRenderer();
	
	/**
	 * Table used to display the code set data.
	 */
	JTable table = new JTable(model) {
		// Returning the full preferred size makes an enclosing viewport large enough to show every
		// row without scrolling.
		public Dimension getPreferredScrollableViewportSize()
		{
			return getPreferredSize();
		}
		public TableCellRenderer getCellRenderer(int row, int col)
		{
			if(getModel().isCellEditable(row, col) && (col == 0))
				return objRenderer;
			else 
			{
				// The default renderer is shared, so its colours are set again on every call. A
				// setting left over from an earlier cell would otherwise carry over.
				TableCellRenderer def = super.getCellRenderer(row, col);
				boolean editable = getModel().isCellEditable(row, col);
				((JComponent)def).setBackground(
					editable ? Color.white : Color.lightGray);
				((JComponent)def).setForeground(
					editable ? Color.black : Color.lightGray);
				if(!editable) 
					def = new BlankTableCellRenderer();
				return def;
			}
		}
		public TableCellEditor getCellEditor(int row, int col)
		{
			TableCellEditor editor;
			if(col > 1) 
			{
				editor = super.getCellEditor(row, col);
			} 
			else 
			{
				// A new combo editor is built on each request, so its choices reflect the row's
				// valid range at the moment editing starts.
				if(col == 0)
				{
					IMegaPropertyEnum[] validElements = 
						EnumProperty.validRangeToArray(
							MileVik_2.bPacketAvailableModes[row]
														 .getRange(), 
							PacketAvailableMode.PacketAvailableModeEnum.elements);

					String[] comboNames = EnumProperty.toPrettyNameArray(
																	   validElements,
																	   PosphyPage6.prettyNames);

					// Each wrapper pairs an enum element with its display name, so the combo shows
					// the name while keeping the element.
					Object[] comboObjects = new Object[validElements.length];
					for(int i = 0; i < validElements.length; i++) 
						comboObjects[i] = new PrettyNameWrapper(
							validElements[i], comboNames[i]);

					editor = new ComboTableCellEditor(comboObjects);
				} 
				else 
				{
					Vector objects = new Vector();
					IIntegerRange range = 
						MileVik_2.bBaseAddresses[row].getRange();
					// Every integer from min to max is tested against isInRange. For example, min
					// 0 and max 3 with 2 excluded gives the choices "0", "1" and "3".
					for(int i = range.getMin(); i <= range.getMax(); i++) 
					{
						if(range.isInRange(i)) 
							objects.addElement(Integer.toString(i));
					}
					editor = new ComboTableCellEditor(objects.toArray());
				}
			}
			// Every editor, including the default ones for columns above 1, gets the focus
			// listener before it is returned.
			TableCellEditorFocusListener.getEditorComponentWithFocusListener(
				editor, row, col, this);
			return editor;
		}
	};
	
	public TablePanel() 
	{
		this.setBorder(BorderFactory.createTitledBorder("Code Set Settings"));
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// The loop assumes the model has at least three columns; only the first three get fixed
		// widths.
		int[] tableWidths = new int[] {140, 80, 80};
		for(int i = 0; i < tableWidths.length; i++) 
		{
			table.getColumn(table.getColumnName(i)).setPreferredWidth(
				tableWidths[i]);
			table.getColumn(table.getColumnName(i)).setMaxWidth(tableWidths[i]);
			table.getColumn(table.getColumnName(i)).setMinWidth(tableWidths[i]);
		}
		table.getTableHeader().setReorderingAllowed(false);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The grey background fills any part of the table area that has no rows.
		table.setBackground(Color.lightGray);
		// No scroll pane wraps this table, so the header must be added by hand for it to appear.
		this.add(table.getTableHeader());
		this.add(table);
	}
}
