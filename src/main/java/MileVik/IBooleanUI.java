/*
 * Check-box style view contract for a BooleanProperty, covering value, enabled state and
 * BooleanRange; of the two setters only setValue declares OutOfRangeException.
 */
package MileVik;

import java.awt.Component;

/**
 * View of a BooleanProperty.
 */
public interface IBooleanUI {
	public Component getComponent();
	public boolean getValue();
	public void setValue(boolean val) throws OutOfRangeException;
	public void setValueSilent(boolean val);
	public boolean isEnabled();
	public void setEnabled(boolean en);
	public BooleanRange getRange();
	public void setRange(BooleanRange range);
}
