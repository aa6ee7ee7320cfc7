/*
 * Table model for the B port settings table. Row 0 repeats the column names as a header row, and
 * each later row r shows port r - 1: its label in column 0, then its address mode, base address
 * and SX always values. These values come from per-port UI objects that the constructor builds
 * around the MileVik_2 B port properties. The three static arrays are shared with BCellEditor and
 * BCellRenderer, so building another model replaces what they read. setValueAt ignores the value
 * and only refreshes the table.
 */
package Pages;

import Enums.AddressModeEnum;

import MileVik.ComboEnumUI;
import MileVik.ComboIntegerUI;
import MileVik.DefBooleanUI;
import MileVik.IBooleanUI;
import MileVik.IEnumUI;
import MileVik.MileVik_2;

import TalvaRa.GlobalConstants;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * JTable model for the B port address mode, base address and SX always settings
 */

class BTableModel extends AbstractTableModel
{
    /**
     * Display strings passed to each address mode combo together with AddressModeEnum.elements.
     */
    private static final String[] addrModeStrings =
        {
        "Direct SPHY", "Direct MPHY", "Polled SPHY", "Polled MPHY"};
    /**
     * Static, indexed by port number starting at 0, and filled only by the constructor.
     */
    static IBooleanUI sxAlways[] = new IBooleanUI[GlobalConstants.MAX_B_PORTS];
    static ComboIntegerUI baseAddresses[] = new ComboIntegerUI[GlobalConstants.MAX_B_PORTS];
    static IEnumUI addressModes[] = new IEnumUI[GlobalConstants.MAX_B_PORTS];

    String columnNames[] =
        {"", "Address Mode", "Base Address", "SX Always"};

    /**
     * One label per port, such as "Port B1" for index 0.
     */
    String rowNames[] = new String[GlobalConstants.MAX_B_PORTS];

    public BTableModel(JTable table)
    {
        for (int i = 0; i < GlobalConstants.MAX_B_PORTS; i++)
        {
            this.rowNames[i] = "Port B" + (i + 1);
        }

        for (int i = 0; i < GlobalConstants.MAX_B_PORTS; i++)
        {
            sxAlways[i] = new DefBooleanUI("", MileVik_2.bSxAlways[i]);
            // The base address combo gets an empty Integer array of choices and the MileVik_2 base
            // address property.
            baseAddresses[i] = new ComboIntegerUI(new Integer[]
                {
                }, MileVik_2.bBaseAddresses[i]);
            addressModes[i] = new
                ComboEnumUI(AddressModeEnum.elements, addrModeStrings,
                            MileVik_2.bAddressModes[i]);
        }
    }

    public int getColumnCount()
    {
        // Label column plus three setting columns.
        return 4;
    }

    public int getRowCount()
    {
        return 9;
    }

    public String getColumnName(int col)
    {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col)
    {
        try
        {

            if (row == 0)
            {
                // Header row: for example, (0, 2) returns "Base Address".
                return columnNames[col];
            }
            else

                if (col == 0)
                {
                    // Example: (1, 0) returns rowNames[0], "Port B1"; (1, 1) returns the address
                    // mode of port index 0.
                    return rowNames[row - 1];
                }
                else if (col == 1)
                {
                    return addressModes[row - 1].getValue();
                }
                else if (col == 2)
                {
                    // Boxed so the table gets an Object.
                    return new Integer(baseAddresses[row - 1].getValue());
                }
                else
                {
                    return new Boolean(sxAlways[row - 1].getValue());
                }
        }
        catch (Exception e)
        {
            // Any failure, such as an index out of range, prints the trace and ends the JVM.
            e.printStackTrace();
            System.exit(1);
            return null;
        }
    }

    public boolean isCellEditable(int row, int col)
    {
        // Example: (0, 1) is the header row and (3, 0) is a label cell, so both are read-only; (3,
        // 1) is editable.
        return col > 0 && row > 0;
    }

    public void setValueAt(Object value, int row, int col)
    {
        // The value is not stored; the whole table is redrawn from the UI objects.
        fireTableDataChanged();
    }
}
