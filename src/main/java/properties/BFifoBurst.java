/*
 * FIFO burst size for one B port. The range runs from a direction-dependent minimum to the smaller
 * of (B FIFO size minus A threshold) and the B threshold. A value still in range is kept.
 * Otherwise it moves to the new minimum. The property is enabled only when the port is in use, has
 * FIFOs, and its interface type and direction permit it.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BFifoBurst extends IntegerProperty {
	int[] comboList = new int[6];
	private int index;
	public BFifoBurst(int index) {
		// This name has no underscore before the suffix: index 0 gives B_FIFO_BURST1.
		super("B_FIFO_BURST" + (index + 1));
		this.index = index;
	}
	
	public void initialise() {
		MileVik_2.busDirection.addMegaPropertyListener(this);
		MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		MileVik_2.bFifoSizes[index].addMegaPropertyListener(this);
		MileVik_2.bNoFifos[index].addMegaPropertyListener(this);
		MileVik_2.bFifoThresholds[index].addMegaPropertyListener(this);
		MileVik_2.aFifoThreshold.addMegaPropertyListener(this);
		MileVik_2.maxFifoByteWidthProperty.addMegaPropertyListener(this);
	}

	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		
		//set range
		int bfs = MileVik_2.bFifoSizes[index].getValue();
		int bthresh = MileVik_2.bFifoThresholds[index].getValue();
		int athresh = MileVik_2.aFifoThreshold.getValue();
		InterfaceTypeEnum itype = (InterfaceTypeEnum) MileVik_2.bInterfaceTypes[index].getValue();
		final boolean isTx = MileVik_2.busDirection.isTx();
		int max,min;
		// Example: a size of 256, an A threshold of 64 and a B threshold of 128 give min(192, 128)
		// = 128. A size of 32 with an A threshold of 64 gives -32, which is clamped to 0.
		max = Math.min(bfs - athresh, bthresh);
		if(max<0) {
			max = 0;
		}
		
		String strMessage;
		if(isTx) {
			// On Tx the minimum is the largest FIFO byte width times 8. For example, a width of 4
			// gives 32.
			min = MileVik_2.maxFifoByteWidthProperty.getValue()*8;
			strMessage = "B Burst must be between the largest FIFO width and \n" +
					     "the smaller of (B FIFO size - Empty Threshold) and Full Threshold";
		} else {
			min = 0;
			strMessage = "B Burst must be between 0 and the smaller of \n" +
			     		 "(B FIFO size - Full Threshold) and Empty Threshold";
		}
		setRange(new IntegerRange(min,max,strMessage));
		int newval = getRange().getMin();
			
		try {
			// An existing in-range value survives updates from any of the many listened
			// properties.
			if(!getRange().isInRange(getValue())) {
				setValue(newval);
			}
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
		
		//enable
		final boolean isSink = !isTx;
		boolean inBRange = index < MileVik_2.bPortCount.getValue();
		// ATL_MST is never enabled. PL3_LNK and PL2_LNK are enabled only on Tx. Every other type
		// is always enabled.
		boolean typeEnabled =	itype == InterfaceTypeEnum.ATL_MST ? false :
					itype == InterfaceTypeEnum.ATL_SLV ? true :
					itype == InterfaceTypeEnum.PL3_LNK ? !isSink : 
					itype == InterfaceTypeEnum.PL3_PHY ? true :
					itype == InterfaceTypeEnum.PL2_LNK ? !isSink : true ;
		
		
		setEnabled(!MileVik_2.bNoFifos[index].getValue() && inBRange && typeEnabled);
	}
}
