/*
 * Per-B-port converter flag. It is usable only when the port is in use, is not PL2 or PL3, and is
 * at least as wide as the A bus. Setting it true clears that port's no-FIFO flag.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BAddConvB extends BooleanProperty {
	private int index;
	public BAddConvB(int index) {
		// The name takes a one-based suffix, so index 0 gives B_ADD_CONVB_1.
		super("B_ADD_CONVB_" + (index + 1));
		this.index = index;
	}

	public void initialise() {
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		MileVik_2.aBusWidth.addMegaPropertyListener(this);
		MileVik_2.bBusWidths[index].addMegaPropertyListener(this);
		MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
	}

	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		int abw = MileVik_2.aBusWidth.getBusWidth();
		int bbw = MileVik_2.bBusWidths[index].getBusWidth();
		InterfaceTypeEnum iType = (InterfaceTypeEnum) MileVik_2.bInterfaceTypes[index].getValue();
		boolean isPlx = iType.isPL2() || iType.isPL3();
		
		boolean inBRange = index < MileVik_2.bPortCount.getValue();

		// For example, an A width of 32 with a B width of 16 disables the flag.
		boolean isEnabled = abw <= bbw && !isPlx && inBRange;
		
		try {
			// The value is the inverse of availability: a usable converter defaults to off, and an
			// unusable one is forced on.
			setValue(!isEnabled);
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
		
		setEnabled(isEnabled);
	}
	
	public void onMegaPropertyCallback() {
		super.onMegaPropertyCallback();
		//if add b2b converter is true then disable no fifos
		if(getValue() && MileVik_2.bNoFifos[index].getValue()) {
			try {
				MileVik_2.bNoFifos[index].setValue(false);
			} catch (OutOfRangeException ex) {
				MileVik_2.onOutOfRangeException(ex);
			}
		}
	}
}
