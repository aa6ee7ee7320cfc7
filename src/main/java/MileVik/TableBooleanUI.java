/*
 * Keeps one boolean cell of a Swing table model in step with a property. It stores the value, the
 * enabled flag and the range itself and tells the model whenever any of them changes, while the
 * table does the drawing, so getComponent returns null. setValue and table edits store the value
 * and then run the property callback; setValueSilent only stores the value and refreshes the cell.
 */
package MileVik;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;

public class TableBooleanUI implements ITableUI, IBooleanUI{
    private MegaPropertyCallback _callback;
    private BooleanRange _range = BooleanRange.ONOFF;
	private int _row;
	private int _col;
    private AbstractTableModel _model;
    private boolean isEnabled = true;

	boolean _value = false;
	
	public TableBooleanUI(AbstractTableModel model, int row, int col, MegaPropertyCallback callback)
	{
		_model = model;
		_row = row;
		_col = col;
		_callback = callback;
		_callback.setUI(this);
	}

	@Override
	public Component getComponent() {
		return null;
	}

	@Override
	public boolean getValue() {
		return _value;
	}
	@Override
	public Object getValueAsObject() {
		return new Boolean(getValue());
	}
	
	@Override
	public void setValue(boolean b) {
		setValueSilent(b);
		_callback.onMegaPropertyCallback();
	}
	@Override
	public void setValue(Object b) {
		// Casts the argument, so a non-Boolean throws ClassCastException and null throws
		// NullPointerException.
		setValue(((Boolean)b).booleanValue());
	}

	/**
	 * This is called from a JTable rather than a MegaProperty update
	 */
	@Override
	public void setValueFromTable(Object b) {
		setValue(b);
	}

	@Override
	public void setValueSilent(boolean b) {
		this._value = b;
		_model.fireTableCellUpdated(_row, _col);
	}
	@Override
	public void setValueSilent(Object b) {
		setValueSilent(((Boolean)b).booleanValue());
	}
	
	@Override
	public boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public void setEnabled(boolean en) {
		isEnabled = en;
		// Refreshes the whole table rather than only this cell; setRange does the same.
		_model.fireTableDataChanged();
	}

	@Override
	public BooleanRange getRange() {
		return _range;
	}
	@Override
	public Object getRangeAsObject() {
		return getRange();
	}

	@Override
	public void setRange(BooleanRange range) {
		this._range = range;
		_model.fireTableDataChanged();
	}
	@Override
	public void setRange(Object range) {
		setRange((BooleanRange)range);		
	}
}
