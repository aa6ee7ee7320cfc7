/*
 * Boolean property that is true only when each of the first bPortCount B ports uses parity mode
 * NONE. initialise subscribes it to the count and to every port's parity mode, so any change
 * recomputes it.
 */
package properties;

import Enums.ParityModeEnum;

import MileVik.BooleanProperty;
import MileVik.BooleanRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.GlobalConstants;

public class ParityModesAllNone extends BooleanProperty
{
	public ParityModesAllNone(String name)
	{
		super(name);
	}
	
	@Override
	public void initialise()
	{
		super.initialise();
		setEnabled(true);
		setRange(BooleanRange.ONOFF);
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		for(int i=0; i<GlobalConstants.MAX_B_PORTS; i++)
		{
			MileVik_2.bParityModes[i].addMegaPropertyListener(this);
		}
	}
	
	@Override
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		super.updateMegaProperty(e);
		boolean allNone = true;
		final int bNum = MileVik_2.bPortCount.getValue();
		// Ports at or above the count are ignored, and a count of zero leaves allNone true.
		for (int i=0; i<bNum; i++)
		{
			ParityModeEnum mode = (ParityModeEnum) MileVik_2.bParityModes[i].getValue();
			allNone = allNone && mode == ParityModeEnum.NONE;
		}
		try
		{
			setValue(allNone);
		}
		catch (OutOfRangeException e1)
		{
			MileVik_2.onOutOfRangeException(e1);
		}
	}
}
