/*
 * Presents three per-port packet settings (available mode, base address and SX always flag) as a
 * table with one row per B port. Each cell is an ITableUI adapter bound to a MileVik_2 property
 * array: enum, integer and boolean respectively. Column 0 travels as a PrettyNameWrapper named
 * from PosphyPage6.prettyNames, while columns 1 and 2 pass raw values both ways, and editability
 * follows each adapter's enabled state.
 */
package Pages;

import MileVik.IMegaPropertyEnum;
import MileVik.ITableUI;
import MileVik.MileVik_2;
import MileVik.TableBooleanUI;
import MileVik.TableEnumUI;
import MileVik.TableIntegerUI;

import TalvaRa.GlobalConstants;

import javax.swing.table.AbstractTableModel;

import misc.PrettyNameWrapper;

/**
 * AbstractTableModel for Packet Features
 */
class Page6TableModel extends AbstractTableModel implements GlobalConstants
{
	final String[] 		columnNames = {"Packet Available Mode","Base Addr","SX Always"};
	final ITableUI[][] 	data        = new ITableUI[MAX_B_PORTS][columnNames.length];

	/**
	 * Sets up this object and values
	 */
	public Page6TableModel()
	{
		for (int i = 0; i < data.length; i++)
		{
			data[i][0] = new TableEnumUI(this, i, 0, MileVik_2.bPacketAvailableModes[i]);
			data[i][1] = new TableIntegerUI(this, i, 1, MileVik_2.bBaseAddresses[i]);
    		data[i][2] = new TableBooleanUI(this, i, 2, MileVik_2.bSxAlways[i]);
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int col)
	{
		return columnNames[col];
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount()
	{
		return data.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return columnNames.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int col)
	{
		return (data[row][col].isEnabled());
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col)
	{
		// Only the enum column is wrapped for display; the other columns return raw values so
		// JTable picks renderers and editors by type.
		if (col == 0)
		{   
			IMegaPropertyEnum obj = (IMegaPropertyEnum) data[row][col].getValueAsObject();
			return new PrettyNameWrapper(obj, PosphyPage6.prettyNames[obj.value()]);
		}
		else
			return data[row][col].getValueAsObject();
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int row, int col)
	{
	    if (col == 0)
	        data[row][col].setValueFromTable(((PrettyNameWrapper)value).getObject());
	    else
	        data[row][col].setValueFromTable(value);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int col)
	{
		// The class comes from row 0's current value, so the integer and boolean columns get
		// JTable's matching default renderers and editors.
		return data[0][col].getValueAsObject().getClass();
	}
}
