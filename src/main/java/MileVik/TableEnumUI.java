/*
 * Keeps one enum cell of a Swing table model in step with an EnumProperty, which also serves as
 * the callback. The constructor copies the property's range, value and enabled flag before
 * registering itself with setUI, so the cell starts out matching the property. Value changes
 * refresh only this cell, while enabled and range changes refresh the whole table. setValue and
 * table edits also run the property callback; setValueSilent does not.
 */
package MileVik;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;

public class TableEnumUI implements ITableUI, IEnumUI{
    private EnumProperty _callback;
    private boolean [] _range;
	private int _row;
	private int _col;
    private AbstractTableModel _model;
    private boolean isEnabled = true;

	IMegaPropertyEnum _value;
	
	public TableEnumUI(AbstractTableModel model, int row, int col, EnumProperty callback)
	{
		_model = model;
		_row = row;
		_col = col;
		_callback = callback;
		// Kept as the property returns it, without a copy here, unlike in setRange.
		_range = _callback.getRange();
		_value = _callback.getValue();
		isEnabled = _callback.isEnabled();
		_callback.setUI(this);
	}

	@Override
	public Component getComponent() {
		return null;
	}

	@Override
	public IMegaPropertyEnum getValue() {
		return _value;
	}
	@Override
	public Object getValueAsObject() {
		return getValue();
	}
	
	@Override
	public void setValue(IMegaPropertyEnum b) {
		setValueSilent(b);
		_callback.onMegaPropertyCallback();
	}
	@Override
	public void setValue(Object b) {
		setValue((IMegaPropertyEnum) b);
	}
	
	/**
	 * This is called from a JTable rather than a MegaProperty update
	 */
	@Override
	public void setValueFromTable(Object b) {
		setValue( (IMegaPropertyEnum) b );
	}
	@Override
	public void setValueSilent(IMegaPropertyEnum b) {
		this._value = b;
		_model.fireTableCellUpdated(_row, _col);
	}
	@Override
	public void setValueSilent(Object b) {
		setValueSilent((IMegaPropertyEnum)b);
	}
	
	@Override
	public boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public void setEnabled(boolean en) {
		isEnabled = en;
		_model.fireTableDataChanged();
	}

	@Override
	public boolean[] getRange() {
		// Hands out a copy, and setRange stores one, so the held range cannot be changed from
		// outside.
		return _range.clone();
	}
	@Override
	public Object getRangeAsObject() {
		return getRange();
	}

	@Override
	public void setRange(boolean[] range) {
		this._range = range.clone();
		_model.fireTableDataChanged();
	}
	@Override
	public void setRange(Object range) {
		setRange((boolean[])range);
	}
}
