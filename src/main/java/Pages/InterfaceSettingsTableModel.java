/*
 * Exposes each B port's bus width and clock selection as a two-column table with MAX_B_PORTS rows.
 * Each cell binds a MileVik_2 property through a TableEnumUI. Reads return the enum wrapped with
 * its display name from the column's PosphyPage3.prettyNames table, writes unwrap a
 * PrettyNameWrapper back into the property, and editability follows the adapter's enabled state.
 */
package Pages;

import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;
import MileVik.TableEnumUI;

import TalvaRa.GlobalConstants;

import javax.swing.table.AbstractTableModel;

import misc.PrettyNameWrapper;

/**
 * Specially modified AbstractTableModel for Interface Settings Table
 */
class InterfaceSettingsTableModel extends AbstractTableModel
{
	final String[] columnNames = {"Bus Width",	"Clock Selection"};
	/**
	 * Field initialisers run in textual order and getColumnCount reads columnNames.length, so
	 * columnNames must stay declared above this line or construction fails.
	 */
	final TableEnumUI[][] data = new TableEnumUI[getRowCount()][getColumnCount()];

	public final boolean[] isEditable = new boolean[getRowCount()];

	/**
	 * Sets up this object and values
	 */
	public InterfaceSettingsTableModel()
	{
		for (int i = 0; i < getRowCount(); i++)
		{
			data[i][0] = new TableEnumUI(this, i, 0, MileVik_2.bBusWidths[i]);
			data[i][1] = new TableEnumUI(this, i, 1, MileVik_2.clockSelections[i]);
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
		return data[row][col].isEnabled();
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col)
	{
		IMegaPropertyEnum obj = (IMegaPropertyEnum) data[row][col].getValueAsObject();
		// The enum's value() indexes the column's name table, so prettyNames[col] needs an entry
		// for every value the property can hold.
		return new PrettyNameWrapper(obj, PosphyPage3.prettyNames[col][obj.value()]);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object wrapper, int row, int col)
	{
		// Only PrettyNameWrapper values are accepted; any other object fails the cast.
		data[row][col].setValueFromTable(((PrettyNameWrapper)wrapper).getObject());
	}
}
