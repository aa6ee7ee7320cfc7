package Pages;

import MileVik.IMegaPropertyEnum;
import MileVik.ITableUI;
import MileVik.MileVik_2;
import MileVik.TableBooleanUI;
import MileVik.TableEnumUI;

import TalvaRa.GlobalConstants;

import javax.swing.table.AbstractTableModel;

import misc.PrettyNameWrapper;

/**
 * AbstractTableMode for Parity settings Table
 */
class ParitySettingsTableModel extends AbstractTableModel
{
	final String[] columnNames = {"Parity Control","ParErr on Error Pin"};
	/**
	 * columnNames must stay declared above this line, because getColumnCount sizes the array.
	 */
	final ITableUI[][] data            = new ITableUI[getRowCount()][getColumnCount()];

	public final boolean[] isEditable = new boolean[getRowCount()];

	/**
	 * Sets up this object and values
	 */
	public ParitySettingsTableModel()
	{
		for (int i = 0; i < getRowCount(); i++)
		{
			data[i][0] = new TableEnumUI(this, i, 0, MileVik_2.bParityModes[i]);
			data[i][1] = new TableBooleanUI(this, i, 1, MileVik_2.bParErrOnErrPins[i]);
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
		// Fixed at eight rows; row i edits parity properties index i.
		return GlobalConstants.MAX_B_PORTS;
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
	public Object getValueAt(int row,int col)
	{
		// Return the object value for ComboBoxes otherwise return RAW value such as number or boolean
		if (col == 0)
		{
			IMegaPropertyEnum obj = (IMegaPropertyEnum)data[row][col].getValueAsObject();
			// prettyNames is indexed by the enum's value(), so every parity value needs an entry.
			return new PrettyNameWrapper(obj, PosphyPage4.prettyNames[obj.value()]);
		}
		else
				return data[row][col].getValueAsObject();
	}
	
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int row,int col)
	{
		// Set the MegaProperty with the object value for ComboBoxes otherwise set RAW and value such as number or boolean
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
		// The class comes from row 0's current value, so that value must not be null. A Boolean
		// column 1 gets JTable's checkbox renderer and editor.
		return data[0][col].getValueAsObject().getClass();
	}
}
