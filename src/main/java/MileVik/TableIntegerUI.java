/*
 * Holds the integer value of one table cell and reports changes to the table model and to a
 * callback. setValue stores the value, fires an update for the fixed row and column, then runs the
 * callback; setValueSilent does only the first two steps. setValueFromTable parses typed text,
 * checks it against the current range and shows a message dialog instead of storing when parsing
 * or the range check fails. Ranges pass in and out through clone() calls.
 */
package MileVik;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class TableIntegerUI implements ITableUI, IIntegerUI
{
    /**
     * Run after every non-silent value change; it must not be null, since the constructor calls
     * setUI on it.
     */
    private MegaPropertyCallback callback;

    /**
     * Starts as 0 to Integer.MAX_VALUE and is checked only by setValueFromTable, so setValue and
     * setValueSilent accept any int.
     */
    private IntegerRange range = new IntegerRange(0, Integer.MAX_VALUE);

    /**
     * Cell coordinates used by every fireTableCellUpdated call.
     */
    private int _row;
    private int _col;
    private AbstractTableModel _model;
    private boolean isEnabled = true;

    /**
     * Current value, starting at 0 until a setter runs.
     */
    int _value = 0;

    /**
     *
     * @param model AbstractTableModel
     * @param row int
     * @param col int
     * @param callback MegaPropertyCallback
     */
    public TableIntegerUI(AbstractTableModel model, int row, int col, MegaPropertyCallback callback)
    {
        this._model = model;
        this._row = row;
        this._col = col;
        this.callback = callback;
        callback.setUI(this);
    }

    public Component getComponent()
    {
        return null;
    }

    public int getValue()
    {
        return this._value;
    }

    public Object getValueAsObject()
    {
        return new Integer(this.getValue());
    }

    public void setValue(int val)
    {
        this.setValueSilent(val);

        // The callback runs after the value is stored and the cell update fired, so getValue
        // inside it returns the new value.
        this.callback.onMegaPropertyCallback();
    }

    public void setValue(Object val)
    {
        // A non-Integer argument throws ClassCastException and null throws NullPointerException.
        this.setValue(((Integer)val).intValue());
    }

    public void setValueFromTable(Object val)
    {
        // toString runs outside the try, so a null argument throws. Example with the default
        // range: "42" is stored, "-1" fails the range check and shows the range dialog, "abc"
        // shows the integer-only dialog.
        String str = val.toString();
        try
        {
            int intVal = Integer.parseInt(str);
            if (range.isInRange(intVal))
            {
                setValue(intVal);
            }
            else
            {
                JOptionPane.showMessageDialog(null, str + " is outside the valid range " +
                                              "(currently between " + range.getMin() + " and " +
                                              range.getMax() + ").\n" + range.getInfoMessage());
            }
        }
        catch (NumberFormatException e)
        {
            // The message names the column of this cell, taken from the model.
            String msg = "The \"" + _model.getColumnName(_col) +
                "\" column accepts only integer values!";
            JOptionPane.showMessageDialog(null, msg);
        }
    }

    public void setValueSilent(int val)
    {
        this._value = val;
        // Only this one cell is reported as changed.
        this._model.fireTableCellUpdated(_row, _col);
    }

    public void setValueSilent(Object val)
    {
        this.setValueSilent(((Integer)val).intValue());
    }

    public boolean isEnabled()
    {
        return isEnabled;
    }

    public void setEnabled(boolean en)
    {
        isEnabled = en;
        // The whole table is reported as changed, not just this cell.
        _model.fireTableDataChanged();
    }

    public IntegerRange getRange()
    {
        return (IntegerRange) (range.clone());
    }

    public Object getRangeAsObject()
    {
        return (range.clone());
    }

    public void setRange(IntegerRange range)
    {
        // Keeps the result of clone() rather than the argument, then refreshes the whole table.
        this.range = (IntegerRange) (range.clone());
        this._model.fireTableDataChanged();
    }

    public void setRange(Object range)
    {
        setRange((IntegerRange) range);
    }
}
