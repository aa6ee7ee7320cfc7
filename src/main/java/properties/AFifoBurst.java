/*
 * Recomputes the A FIFO burst range whenever the port count, direction, interface, threshold,
 * fixed-burst flag or any B FIFO size or threshold changes. Each update picks one of four cases:
 * disabled at zero, open for PHY sinks, disabled but open for PL2 PHY sources, or bounded by bus
 * widths and thresholds. A value is replaced by the range minimum only when it falls outside the
 * new range.
 */
package properties;

import Enums.BusWidthEnum;
import Enums.InterfaceTypeEnum;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.GlobalConstants;

public class AFifoBurst extends IntegerProperty
{

	int[] comboList = new int[6];

	public AFifoBurst()
	{
		super("A_FIFO_BURST");
	}
	
	@Override
	public void initialise()
	{
		MileVik_2.bPortCount.addMegaPropertyListener(this);	
		MileVik_2.busDirection.addMegaPropertyListener(this);	
		MileVik_2.aInterfaceType.addMegaPropertyListener(this);	
		MileVik_2.aFifoThreshold.addMegaPropertyListener(this);	
		MileVik_2.maxFifoByteWidthProperty.addMegaPropertyListener(this);	
		MileVik_2.aFixedBurst.addMegaPropertyListener(this);
		// Listens to all eight B FIFO sizes and thresholds, not just the active ones, so a port
		// count change needs no rewiring.
		for (int i = 0; i < GlobalConstants.MAX_B_PORTS; i++)
		{
			MileVik_2.bFifoSizes[i].addMegaPropertyListener(this);
			MileVik_2.bFifoThresholds[i].addMegaPropertyListener(this);
		}
	}

	@Override
	public void updateMegaProperty(MegaPropertyEvent e) 
	{
		super.updateMegaProperty(e);
		
		final InterfaceTypeEnum itype = (InterfaceTypeEnum)MileVik_2.aInterfaceType.getValue();
		final boolean manyBs = MileVik_2.bPortCount.getValue() > 1;
		final int athresh = MileVik_2.aFifoThreshold.getValue();
		final boolean afb = MileVik_2.aFixedBurst.getValue();
		
		final boolean isTx = MileVik_2.busDirection.isTx();
		
		final boolean isPHYSink = !isTx && ((itype == InterfaceTypeEnum.PL2_PHY) || (itype == InterfaceTypeEnum.PL3_PHY));
		
		final boolean isPL2PHYSource = isTx && (itype == InterfaceTypeEnum.PL2_PHY);
		
		// Smallest free space (B FIFO size minus threshold) over the active B ports, never below
		// 0.
		final int minBFull = getMinBFullValue();
		
		// With a single B port, a Tx link interface or a Tx PL3 PHY pins the burst to 0 and
		// disables it.
		if ( isTx && ( (itype == InterfaceTypeEnum.PL2_LNK ) || (itype == InterfaceTypeEnum.PL3_LNK) || (itype == InterfaceTypeEnum.PL3_PHY) ) && !manyBs)
		{
			setEnabled( false );
			setRange(new IntegerRange(0, 0));
		}
		else if ( isPHYSink )
		{
			setEnabled(true);
			setRange(new IntegerRange(0, Integer.MAX_VALUE));
		}
		else if ( isPL2PHYSource )
		{
			setEnabled(false);
			setRange(new IntegerRange(0, Integer.MAX_VALUE));
		}
		else
		{
			setEnabled(true);
			
			int abw = ((BusWidthEnum)MileVik_2.aBusWidth.getValue()).busWidth();
			int fifo_byte_width = 0;
			
			// Widest bus in bytes over A and each active B port. For example, A at 32 and B at 16
			// gives 4.
			for (int i = 1; i <= MileVik_2.bPortCount.getValue(); i++)
			{
				int bbw = ((BusWidthEnum)MileVik_2.bBusWidths[i-1].getValue()).busWidth();
				fifo_byte_width = Math.max( abw > bbw ? (abw/8) : (bbw/8), fifo_byte_width);
			}
			
			final int min;
			final int max;
			final String strMessage;
			
			if (afb)
			{
				// With a fixed burst, 5 words are kept below the threshold. A threshold of 256
				// with width 4 gives 256 - 19 - 1 = 236.
				max = athresh - ((5*fifo_byte_width)-1) - 1;
			}
			else
			{
				// For example, free space of 512 and a threshold of 256 give min(480, 256) = 256.
				max = Math.min(minBFull - 32, athresh);
			}
			
			if ( isTx )
			{
				min = 0;
				if (afb)
				{
					strMessage = "A Fixed FIFO Burst must be between 0 and a value \nsmaller than the FIFO threshold minus a few bytes\n(in the order of 5*the number of bytes per data word)";
				}
				else
				{
					strMessage = "A FIFO Burst must be between 0 and the smaller of \n(the smallest (B FIFO Size - B FIFO Threshold)) and Empty Threshold";
				}
			}
			else
			{
				// For Rx the burst must hold at least the widest FIFO word, in bits.
				min = MileVik_2.maxFifoByteWidthProperty.getValue()*8;
				
				strMessage = "A FIFO Burst must be between the largest FIFO width and the smaller of \n(the smallest (B FIFO Size - B FIFO Threshold)) and Full Threshold";
			}
			
			// Raises max to min so the range is never inverted.
			setRange( new IntegerRange(min, (max < min ? min : max), strMessage) );
		}
		
		try
		{
			if (!getRange().isInRange(getValue()))
			{
				setValue(getRange().getMin());
			}
		}
		catch (OutOfRangeException ex)
		{
			MileVik_2.onOutOfRangeException(ex);
		}
	}
	
  private int getMinBFullValue()
  {
    int minBPortFull = MileVik_2.bFifoSizes[0].getValue() - MileVik_2.bFifoThresholds[0].getValue() ;
    
    // Smallest (B FIFO size - B FIFO threshold) over the active B ports.
    for ( int i = 1; i < MileVik_2.bPortCount.getValue(); i++ )
    {
      int bPortSize = MileVik_2.bFifoSizes[i].getValue();
      int bFullThresh = MileVik_2.bFifoThresholds[i].getValue();
      
      if ( minBPortFull > bPortSize - bFullThresh )
        minBPortFull = bPortSize - bFullThresh;
    }
    
    // A threshold above its FIFO size would give a negative gap, so the gap is clamped to 0.
    if ( minBPortFull < 0 )
      minBPortFull = 0;
    
    return minBPortFull;
  }
}
