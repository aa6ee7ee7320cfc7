package Pages;

import Enums.InterfaceTypeEnum;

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

/**
 * Specially modified JTable for the Interface Table
 */
class InterfaceTable extends JTable
{
    private ComboTableCellRenderer  objRenderer             = new ComboTableCellRenderer();

        /**
         * Creates a new InterfaceTable with a given TableModel
         * @param model The TableModel to set
         */
	    public InterfaceTable(TableModel model)
	    {
            super(model);
	    }

        /* (non-Javadoc)
         * @see javax.swing.JTable#getPreferredScrollableViewportSize()
         */
        public Dimension getPreferredScrollableViewportSize() {
            return getPreferredSize();
        }

        /* (non-Javadoc)
         * @see javax.swing.JTable#getCellRenderer(int, int)
         */
        public TableCellRenderer getCellRenderer(int row, int col)
	    {
			// This cast requires the table's model to be an InterfaceTableModel.
			if(((InterfaceTableModel)getModel()).isCellEnabled(row, col))
				{return(objRenderer);}
			else
			{
			  // Use the JTable default renderer
			  TableCellRenderer def = super.getCellRenderer(row, col);
			  ((JComponent)def).setBackground(Color.lightGray);
			  ((JComponent)def).setForeground(Color.lightGray);

			  ((JLabel)def).setHorizontalAlignment(JLabel.CENTER);
			  return	 def;
		  }
	    }

		/* (non-Javadoc)
		 * @see javax.swing.JTable#getCellEditor(int, int)
		 */
		public TableCellEditor getCellEditor(int row, int col)
		{
			// Get the range for this MegaProperty array and count the number of valid values
			boolean     []range            = MileVik_2.bInterfaceTypes[row].getRange();
			// range[i] lines up with InterfaceTypeEnum.elements[i]; the two must have the same
			// length.
			int count                   					= 0;
			for (int i=0; i<range.length; i++)
			{
				if (range[i] == true)
					count++;
			}

			// Array holding the values for which range is valid
			Object[] objects = null;
			// When no type is in range, objects stays null and is handed to the editor as null.
			if (count > 0)
				objects = new Object[count];
			// count is reused as the write index into objects.
			count = 0;

			// Use valid range to set combo selections and values
			for (int i=0; i < InterfaceTypeEnum.elements.length; i++)
			{
				if (range[i] == true)
				{
					Object obj = InterfaceTypeEnum.elements[i];
					// The display name is looked up with the enum element itself as the hashtable
					// key.
					objects[count] = new PrettyNameWrapper(obj, (String)PosphyPage2.prettyNamesHashtable.get(obj));
					count++;
				}
			}

			// Set the JComboBox with the valid elements
			ComboTableCellEditor editor = new ComboTableCellEditor(objects);

			// Add focus listener so that when focus is lost the UI model is set with new selection
			editor.addFocusListener(new TableCellEditorFocusListener(this));

			return editor;
		}
	}
