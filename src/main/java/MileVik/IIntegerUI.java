/*
 * Integer view contract; setValueSilent is its only setter for the value and the only member that
 * declares OutOfRangeException.
 */
package MileVik;

import java.awt.Component;

/**
 * View of an IntegerProperty.
 */
public interface IIntegerUI {
	public Component getComponent();
	public int getValue();
	public void setValueSilent(int num) throws OutOfRangeException;
	public void setEnabled(boolean en);
	public void setRange(IntegerRange range);
}
