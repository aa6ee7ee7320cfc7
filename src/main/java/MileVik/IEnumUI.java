package MileVik;

import java.awt.Component;

/**
 * View of an EnumProperty. The range holds one flag per enum element.
 */
public interface IEnumUI {
	public Component getComponent();
	public IMegaPropertyEnum getValue();
	public void setValue(IMegaPropertyEnum val);
	public void setValueSilent(IMegaPropertyEnum val) throws OutOfRangeException;
	public boolean isEnabled();
	public void setEnabled(boolean en);
	public boolean[] getRange();
	public void setRange(boolean[] range);
}
