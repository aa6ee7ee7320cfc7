/*
 * Integer property whose range is set to IntegerRange(1, 9) on each update; its value is left
 * untouched.
 */
package properties;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MegaPropertyEvent;

public class DeviceFamily extends IntegerProperty
{
	public DeviceFamily() { super("DEVICE_FAMILY"); }

	@Override
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		setRange(new IntegerRange(1,9));
	}
}
