/*
 * Boolean property that is true only when each of the first bPortCount B ports has its no-FIFO
 * flag set. It is recomputed on any change to the count or to a flag.
 */
package properties;

import MileVik.BooleanProperty;
import MileVik.BooleanRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.GlobalConstants;

public class NoFifosAllTrue extends BooleanProperty
{
	public NoFifosAllTrue(String name)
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
			MileVik_2.bNoFifos[i].addMegaPropertyListener(this);
		}
	}
	
	@Override
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		super.updateMegaProperty(e);
		final int bNum = MileVik_2.bPortCount.getValue();
		// Starting at true makes the AND come out true when the port count is zero.
		boolean noFifo = true;
		for(int i=0; i<bNum; i++)
		{
			noFifo = noFifo && MileVik_2.bNoFifos[i].getValue();
		}
		try
		{
			setValue(noFifo);
		}
		catch (OutOfRangeException e1)
		{
			MileVik_2.onOutOfRangeException(e1);
		}
	}
}
