package Pages;

import MileVik.MileVik_2;
import MileVik.TableEnumUI;

import javax.swing.table.AbstractTableModel;

import misc.PrettyNameWrapper;

/**
 * Model for an Interface JTable
 */
class InterfaceTableModel extends AbstractTableModel
{   
	/**
	 * getRowCount reads only a static array length, so it is safe to call during field
	 * initialisation.
	 */
	final TableEnumUI[] data = new TableEnumUI[getRowCount()];
   
 	public final boolean[] isEditable = new boolean[getRowCount()];
    
	/**
	 * Sets up this object and values
	 */
	public InterfaceTableModel()
	{
		for (int i = 0; i < getRowCount(); i++)
			data[i] = new TableEnumUI(this, i, 0, MileVik_2.bInterfaceTypes[i]);
	}
	
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName(int col)
	{
        // There is only one column, so the index is ignored.
        return "Interface Type";
    }
    
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount()
	{
		return MileVik_2.bInterfaceTypes.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return 1;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int col) 
	{
	    return data[row].isEnabled();
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col)
	{
		Object obj = data[row].getValueAsObject();
		return new PrettyNameWrapper(obj,(String)PosphyPage2.prettyNamesHashtable.get(obj));
	}
	
	public void setValueAt(Object wrapper, int row, int col)
	{
	    // The value must be a PrettyNameWrapper, as the combo editor supplies.
	    data[row].setValueFromTable(((PrettyNameWrapper) wrapper).getObject());
	}
	
	/**
	 * Tells whether the cell's property is enabled
	 * @param row The row of the cell
	 * @param col The column of the cell
	 * @return True if enabled, otherwise false
	 */
	public boolean isCellEnabled(int row, int col)
	{
	    // This gives the same answer as isCellEditable and is what InterfaceTable uses to choose a
	    // renderer.
	    return data[row].isEnabled();
	}
}
