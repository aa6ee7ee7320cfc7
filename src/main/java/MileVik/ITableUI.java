package MileVik;

/**
 * A property view held by one table cell. The table model reads and writes the cell through it.
 */
public interface ITableUI {
	public boolean isEnabled();
	public Object getValueAsObject();
	public void setValue(Object val);
	public void setValueSilent(Object val);
	/**
	 * Called from a JTable rather than a MegaProperty update.
	 */
	public void setValueFromTable(Object val);
	public Object getRangeAsObject();
	public void setRange(Object range);
}
