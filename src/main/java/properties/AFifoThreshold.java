/*
 * Sets the A FIFO threshold range from the smallest B FIFO size and the widest FIFO word. It is
 * disabled when no B FIFOs exist. For Tx this is an empty threshold, and for Rx a full threshold.
 * An out-of-range value is moved to the new maximum.
 */
package properties;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class AFifoThreshold extends IntegerProperty
{

	int[] comboList = new int[6];
	
	public AFifoThreshold()
	{
		super("A_FIFO_THRESHOLD");
	}

	@Override
	public void initialise()
	{
		MileVik_2.noFifosAllTrue.addMegaPropertyListener(this);
		MileVik_2.minBFifoSizeProperty.addMegaPropertyListener(this);
		MileVik_2.busDirection.addMegaPropertyListener(this);
		MileVik_2.maxFifoByteWidthProperty.addMegaPropertyListener(this);
	}

	@Override
	public void updateMegaProperty(MegaPropertyEvent e) 
	{
		super.updateMegaProperty(e);
		
		// Do we have any b FIFOs enabled?
		boolean noFifo = MileVik_2.noFifosAllTrue.getValue();
		setEnabled(!noFifo);
		
		final int maxWidth = MileVik_2.maxFifoByteWidthProperty.getValue();
		
		final String strMessage;
		final int max;
		final int min;
		if ( MileVik_2.busDirection.isTx() )
		{
			strMessage = "The A Interface Empty Threshold must be between 0 and\nthe smallest B FIFO size - the largest FIFO width";
			// Leaves room for one widest word. A smallest FIFO of 512 with width 4 gives 512 - 32
			// = 480.
			max = MileVik_2.minBFifoSizeProperty.getValue() - (maxWidth * 8);
			min = 0;
		}
		else
		{
			strMessage = "The A Interface Full Threshold must be between 0 and the smallest B FIFO size";
			
			// Full threshold lies between the largest FIFO word and the smallest B FIFO depth.
			max = MileVik_2.minBFifoSizeProperty.getValue();
			min = MileVik_2.maxFifoByteWidthProperty.getValue() * 8;
		}

		setRange( new IntegerRange(min, max, strMessage) );
		
		if (!getRange().isInRange(getValue()))
		{
		  try
		  {
  			// Clamps to the maximum, where the burst property clamps to its minimum.
  			setValue( getRange().getMax() );
  		}
		  catch ( OutOfRangeException ex )
		  {
		    MileVik_2.onOutOfRangeException(ex);
		  }
		}
	}

}
