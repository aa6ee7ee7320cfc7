/*
 * Boolean property that initialise subscribes to bPortCount; on each update it is enabled only
 * while the B port count is not 1 and is reset to false.
 */
package properties;

import MileVik.BooleanProperty;
import MileVik.BooleanRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class CommonBClkAndReset extends BooleanProperty
{
	public CommonBClkAndReset() { super("COMMON_B_CLK_AND_RESET"); }
	
	public void initialise()
	{
		MileVik_2.bPortCount.addMegaPropertyListener(this);
	}
	
	@Override
	public void updateMegaProperty(MegaPropertyEvent e){
		super.updateMegaProperty(e);
		setEnabled(MileVik_2.bPortCount.getValue() != 1);
		setRange(BooleanRange.ONOFF);
		try
		{
			setValue(false);
		}
		catch (OutOfRangeException e1)
		{
			MileVik_2.onOutOfRangeException(e1);
		}
	}
}
