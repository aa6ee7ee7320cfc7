/*
 * Integer property holding the widest data path in bytes across the A bus and the active B ports.
 * initialise subscribes it to every bus width, so any change recomputes it.
 */
package properties;

import Enums.BusWidthEnum;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.GlobalConstants;

public class MaxFifoByteWidth extends IntegerProperty
{
	public MaxFifoByteWidth(String name)
	{
		super(name);
	}
	
	@Override
	public void initialise()
	{
		super.initialise();
		setEnabled(true);
		setRange(new IntegerRange(0, Integer.MAX_VALUE));
		MileVik_2.aBusWidth.addMegaPropertyListener(this);
		for(int i=0; i<GlobalConstants.MAX_B_PORTS; i++)
		{
			MileVik_2.bBusWidths[i].addMegaPropertyListener(this);
		}
	}
	
	int abw;
	int [] bbw = new int[GlobalConstants.MAX_B_PORTS];
	
	@Override
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		super.updateMegaProperty(e);
		abw = ((BusWidthEnum)MileVik_2.aBusWidth.getValue()).busWidth();
		for(int i=0; i<GlobalConstants.MAX_B_PORTS; i++)
		{
			bbw[i] = ((BusWidthEnum)MileVik_2.bBusWidths[i].getValue()).busWidth();
		}
		// Bit widths become bytes by integer division, so 12 bits counts as 1. The A width and
		// port 0 are always included, even when the port count is below 1.
		int maxFifoByteWidth = abw > bbw[0] ? abw/8:bbw[0]/8;
		final int bNum = MileVik_2.bPortCount.getValue(); 
		// Only ports below bPortCount take part. Example: A=32, B0=16, B1=64 with two ports first
		// gives 4, then 8.
		for(int i=1; i<bNum; i++)
		{
			if(bbw[i]/8 > maxFifoByteWidth)
				maxFifoByteWidth = bbw[i]/8;
		}
		try
		{
			setValue(maxFifoByteWidth);
		}
		catch (OutOfRangeException e1)
		{
			MileVik_2.onOutOfRangeException(e1);
		}
	}
}
