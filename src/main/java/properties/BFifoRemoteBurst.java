/*
 * Remote burst size for one B port. The range runs from eight B bus words, or one word for an
 * Atlantic master sink, up to the B FIFO size. An out-of-range value resets to a default. The
 * property is enabled only for an in-use port with FIFOs and a qualifying interface type on Rx.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BFifoRemoteBurst extends IntegerProperty {
	int[] comboList = new int[6];
	private int index;
	public BFifoRemoteBurst(int index) {
		super("B_FIFO_REMOTE_BURST_" + (index+1));
		this.index = index;
	}
	
	public void initialise() {
		MileVik_2.busDirection.addMegaPropertyListener(this);
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		MileVik_2.aBusWidth.addMegaPropertyListener(this);
		MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
		MileVik_2.bFifoSizes[index].addMegaPropertyListener(this);
		MileVik_2.bBusWidths[index].addMegaPropertyListener(this);
		MileVik_2.bNoFifos[index].addMegaPropertyListener(this);
	}

	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		
		//set range
		int bfs = MileVik_2.bFifoSizes[index].getValue();
		// For example, a 32-bit B bus gives 4 bytes.
		int bbw = MileVik_2.bBusWidths[index].getBusWidth()/8;			//byte b bus width
		final boolean isSink = MileVik_2.busDirection.isRx();
		InterfaceTypeEnum itype = (InterfaceTypeEnum) MileVik_2.bInterfaceTypes[index].getValue();
		
		//an Atlantic master sink allows bursts down to one bus word, all others need at least eight
		if( itype == InterfaceTypeEnum.ATL_MST && isSink) {
			setRange(new IntegerRange(bbw, bfs));
		} else {
			// For example, 4-byte words give a range of 32 up to the FIFO size.
			setRange(new IntegerRange(8*bbw, bfs));
		}
		
		//set value
		
		try {
			if(!getRange().isInRange(getValue())) {
				// The default is capped at the FIFO size. For example, a size of 16 with 4-byte
				// words gives 16.
				setValue(Math.min(8*bbw, bfs));
			}
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}		

		
		//enable 
		boolean inBRange = index < MileVik_2.bPortCount.getValue();
		// Only ATL_MST, PL3_LNK and PL2_LNK on Rx are enabled. Every other type and direction is
		// disabled.
		boolean typeEnabled =	itype == InterfaceTypeEnum.ATL_MST ? isSink :
					itype == InterfaceTypeEnum.ATL_SLV ? false :
					itype == InterfaceTypeEnum.PL3_LNK ? isSink :
					itype == InterfaceTypeEnum.PL3_PHY ? false :
					itype == InterfaceTypeEnum.PL2_LNK ? isSink : false ;
		
		
		
		setEnabled(!MileVik_2.bNoFifos[index].getValue() && inBRange && typeEnabled );
		
	}
}
