package properties;

import Enums.BusWidthEnum;
import Enums.InterfaceTypeEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.TalvaRa_2;

public class BBusWidth extends EnumProperty {
	/**
	 * range1 drops the fourth width and is used for PL3 link and PL2 phy.
	 */
	static final boolean[] range1 = {true, true, true, false};
	static final boolean[] range2 = {true, true, true, true};
	private int index;
	/**
	 * The interface type the width was last defaulted for.
	 */
	private InterfaceTypeEnum type;
	public BBusWidth(int index) {
		super("B_BUS_WIDTH_" + (index + 1), BusWidthEnum.elements);
		this.index = index;
	}
	
	public void initialise() {
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
	}
	
	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		//set range
		final InterfaceTypeEnum val = (InterfaceTypeEnum) MileVik_2.bInterfaceTypes[index].getValue();
		if(val == InterfaceTypeEnum.PL3_LNK || val == InterfaceTypeEnum.PL2_PHY) {
			setRange(range1);
		} else {
			setRange(range2);
		}
		
		// Each default must lie in the range set above. For PL3_LNK and PL2_PHY, THIRTY_TWO and
		// SIXTEEN must not be the fourth element. Only a new interface type sets its default, so a
		// port count change keeps the chosen width.
		try {
			if(val != type) {
				if(val.isPL3()) {
					setValue(BusWidthEnum.THIRTY_TWO);
				} else if(val.isPL2()) {
					setValue(BusWidthEnum.SIXTEEN);
				} else{
					//val.isAtlantic()
					setValue(BusWidthEnum.THIRTY_TWO);
				}
				type = val;
			}
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}

		boolean inBRange = index < MileVik_2.bPortCount.getValue();
		setEnabled(inBRange);
		
	}
	
	/**
	 * The outermost callback holds updatePageStateLock, so nested callbacks skip the display
	 * refresh. The display is then updated once, after the lock is released.
	 */
	public void onMegaPropertyCallback() {
		if(MileVik_2.updatePageStateLock) {
			super.onMegaPropertyCallback();
		} else {
			MileVik_2.updatePageStateLock = true;
			super.onMegaPropertyCallback();
			MileVik_2.updatePageStateLock = false;
			TalvaRa_2.wizard.updateStateDisplay();
		}
	}
	
	/**
	 * Width in bits. BFifoRemoteBurst divides it by 8 to get bytes.
	 */
	public int getBusWidth() {
		return ((BusWidthEnum)this.getValue()).busWidth();
	}
}
