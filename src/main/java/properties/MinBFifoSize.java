/*
 * Integer property holding the smallest FIFO size among the first bPortCount B ports. It is
 * recomputed whenever the port count or any port's FIFO size changes.
 */
package properties;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.GlobalConstants;

public class MinBFifoSize extends IntegerProperty
{
	public MinBFifoSize(String name)
	{
		super(name);
	}
	
	@Override
	public void initialise()
	{
		super.initialise();
		setEnabled(true);
		setRange(new IntegerRange(0, Integer.MAX_VALUE));
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		for(int i=0; i<GlobalConstants.MAX_B_PORTS; i++)
		{
			MileVik_2.bFifoSizes[i].addMegaPropertyListener(this);
		}
	}
	
	@Override
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		super.updateMegaProperty(e);
		final int bNum = MileVik_2.bPortCount.getValue();
		// Starting at Integer.MAX_VALUE lets the first port always replace it. With zero ports
		// that value stays, and it still fits the range set in initialise. Sizes 512 and 256 give
		// 256.
		int minBFifoSize = Integer.MAX_VALUE;
		for(int i=0; i<bNum; i++)
		{
			final int bFifoSize = MileVik_2.bFifoSizes[i].getValue();
			if(minBFifoSize > bFifoSize)
				minBFifoSize = bFifoSize;
		}
		try
		{
			setValue(minBFifoSize);
		}
		catch (OutOfRangeException e1)
		{
			MileVik_2.onOutOfRangeException(e1);
		}
	}
}
