package Pages;

import Enums.ParityModeEnum;

import MileVik.EnumProperty;
import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import misc.BlankTableCellRenderer;
import misc.ComboTableCellEditor;
import misc.PrettyNameWrapper;
import misc.TableCellEditorFocusListener;

/**
 * JTable modifed for the Parity Settings Table
 */
class ParitySettingsTable extends JTable
{
        /**
         * Column 0 is fixed at 100 pixels and column 1 at 130; the loop below makes both widths
         * rigid.
         */
        final int[] widths = {100, 130};        
        private ComboTableCellRenderer parityRenderer = new ComboTableCellRenderer();
               
        /* (non-Javadoc)
         * @see javax.swing.JTable#getPreferredScrollableViewportSize()
         */
        public Dimension getPreferredScrollableViewportSize() {
            return getPreferredSize();
        }

        /**
         * Creates a new ParitySettingsTable with the given TableModel
         * @param model The TableModel to set
         */
	    public ParitySettingsTable(TableModel model)
	    {
            super(model);
            for (int i = 0; i < widths.length; i++)
            {
                getColumn(getColumnName(i)).setPreferredWidth(widths[i]);
                getColumn(getColumnName(i)).setMaxWidth(widths[i]);
                getColumn(getColumnName(i)).setMinWidth(widths[i]);
            }
            
            getTableHeader().setReorderingAllowed(false);
            
            setColumnSelectionAllowed(false);
            setRowSelectionAllowed(false);
           	
            setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            
            // Areas not covered by cells show gray, matching disabled cells.
            setBackground(Color.lightGray);
	    }
	    
	    /* (non-Javadoc)
	     * @see javax.swing.JTable#getCellRenderer(int, int)
	     */
	    public TableCellRenderer getCellRenderer(int row, int col)
	    {
			// Only an enabled column 0 uses the combo renderer.
			if((getModel().isCellEditable(row, col)) && (col == 0)) {return(parityRenderer);}
			else
			{
			  //Use the default renderer
			  TableCellRenderer def = super.getCellRenderer(row, col);
			  // Enabled cells in other columns use the default renderer in black on white.
			  // Disabled cells are drawn blank.
			  boolean editable = getModel().isCellEditable(row, col);
			  (   (JComponent)def).setBackground(editable ? Color.white : Color.lightGray);
			  (   (JComponent)def).setForeground(editable ? Color.black : Color.lightGray);
			  if (!editable) def = new BlankTableCellRenderer();
			  return	 def;
		  	}
	    }
		
		/* (non-Javadoc)
		 * @see javax.swing.JTable#getCellEditor(int, int)
		 */
		public TableCellEditor getCellEditor(int row, int col)
		{
			TableCellEditor editor;
			
			// Columns after 0 use JTable's default editor, chosen by column class.
			if(col > 0)
				editor = super.getCellEditor(row, col);
			else
			{
				boolean[]               range           = MileVik_2.bParityModes[row].getRange();
				// range[i] lines up with ParityModeEnum.elements[i].
				IMegaPropertyEnum[]     elements        = ParityModeEnum.elements;
	
				// Return reduced array with all valid combo elements required
				elements = EnumProperty.validRangeToArray(range, elements);
				// Return valid elements with proper English description
				String[] comboNames = EnumProperty.toPrettyNameArray(elements, PosphyPage4.prettyNames);
	
				// comboNames[i] is the display name of elements[i].
				Object[] comboObjects = new Object[elements.length];
				for (int i=0; i < elements.length; i++)
				        comboObjects[i] = new PrettyNameWrapper(elements[i], comboNames[i]);
	
				// Set the JComboBox with the valid elements
				editor = new ComboTableCellEditor(comboObjects);
			}
			
			// Add focus listener so that when focus is lost the UI model is set with new selection
			TableCellEditorFocusListener.getEditorComponentWithFocusListener(editor, row, col, this);
			// The focus listener is attached in both branches, so the combo and the default editor
			// alike commit on focus loss.
			return editor;
		}
	}
