package Pages;

import Enums.BusWidthEnum;

import MileVik.EnumProperty;
import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import misc.ComboTableCellEditor;
import misc.PrettyNameWrapper;
import misc.TableCellEditorFocusListener;

import properties.ClockSelection;

/**
 * Specially modified JTable
 */
class InterfaceSettingsTable extends JTable
{
    /**
     * Column 0 (bus width) is fixed at 70 pixels and column 1 (clock selection) at 130. Preferred,
     * max and min widths are all set, and auto resize is off.
     */
    final int[] widths = {70, 130};
    private ComboTableCellRenderer m_objRenderer = new ComboTableCellRenderer();

        /* (non-Javadoc)
         * @see javax.swing.JTable#getPreferredScrollableViewportSize()
         */
        public Dimension getPreferredScrollableViewportSize() {
            // The viewport asks for the table's full size, so a scroll pane shows every row
            // without scrolling.
            return getPreferredSize();
        }

        /**
         * Creates a new InterfaceSettingsTable
         */
	    public InterfaceSettingsTable(TableModel model)
	    {
            super(model);
            for (int i = 0; i < widths.length; i++)
            {
                // Columns are looked up by header name, so the two column names must stay
                // distinct.
                getColumn(getColumnName(i)).setPreferredWidth(widths[i]);
                getColumn(getColumnName(i)).setMaxWidth(widths[i]);
                getColumn(getColumnName(i)).setMinWidth(widths[i]);
            }

            getTableHeader().setReorderingAllowed(false);

            setColumnSelectionAllowed(false);
            setRowSelectionAllowed(false);

            setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    }

	    /* (non-Javadoc)
	     * @see javax.swing.JTable#getCellRenderer(int, int)
	     */
	    public TableCellRenderer getCellRenderer(int row, int col)
	    {
	    	// Enabled cells use the combo renderer, disabled cells are grayed out
	    	if(getModel().isCellEditable(row, col) && (col==1 || col==0) )
	    	{	    		
	    		return(m_objRenderer);
	    	}
			else
			{
				// Foreground is set to the background colour, which hides the text of disabled
				// cells.
				TableCellRenderer def = super.getCellRenderer(row, col);
				(   (JComponent)def).setBackground(Color.lightGray);
				(   (JComponent)def).setForeground(Color.lightGray);
				(   (JLabel)def).setHorizontalAlignment(JLabel.CENTER);

				return def;
			}
	    }
	
		/* (non-Javadoc)
		 * @see javax.swing.JTable#getCellEditor(int, int)
		 */
		public TableCellEditor getCellEditor(int row, int col)
		{
			// Column 0 edits the bus width. Every other column edits the clock selection.
			boolean[]             range;
			IMegaPropertyEnum[]   elements;

			if (col==0)
			{
				range     = MileVik_2.bBusWidths[row].getRange();
				elements  = BusWidthEnum.elements;
			}
			else
			{
				range     = MileVik_2.clockSelections[row].getRange();
				elements  = ClockSelection.ClockSelectionEnum.elements;
			}

			// Return reduced array with all valid combo elements required
			elements = EnumProperty.validRangeToArray(range, elements);
			// Return valid elements with proper English description
			String[] comboNames = EnumProperty.toPrettyNameArray(elements, PosphyPage3.prettyNames[col]);

			// comboNames[i] is the display name of elements[i], so both arrays must keep the same
			// order.
			Object[] comboObjects = new Object[elements.length];
			for (int i=0; i < elements.length; i++)
				comboObjects[i]     = new PrettyNameWrapper(elements[i], comboNames[i]);

			// Set the JComboBox with the valid elements
			ComboTableCellEditor editor = new ComboTableCellEditor(comboObjects);

			// Add focus listener so that when focus is lost the UI model is set with new selection
			editor.addFocusListener(new TableCellEditorFocusListener(this));

			// A new editor is built on each call, so its choices follow the row's current range.
			return editor;
		}
	}
