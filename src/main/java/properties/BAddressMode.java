/*
 * Address mode for one B port. Its allowed set depends on the port's interface type: Atlantic, PL2
 * or other. A default is applied only when the type differs from the one last defaulted for. The
 * property is enabled only for ports within the port count. Each update also refreshes that port's
 * packet-available mode directly.
 */
package properties;

import Enums.AddressModeEnum;

import MileVik.EnumProperty;
import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BAddressMode extends EnumProperty {

	/**
	 * Each array has one flag per AddressModeEnum element. ds allows only the first, dsdm the
	 * first two, and dmpm the second and fourth.
	 */
	private static final boolean [] ds 	= {true, false, false, false};
	private static final boolean [] dsdm 	= {true, true, false, false};
	private static final boolean [] dmpm 	= {false, true, false, true};
	
	private int index;
	/**
	 * The interface type the mode was last defaulted for.
	 */
	private IMegaPropertyEnum type;
	public BAddressMode(int index) {
		super("B_ADDRESS_MODE_" + (index + 1), AddressModeEnum.elements);
		this.index = index;
	}
	
	public void initialise() {
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
	}
	
	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		AddressModeEnum value = null;
		if(MileVik_2.bInterfaceTypes[index].isAtlantic()) {
			// Atlantic ports can only use DIRECT_SINGLE.
			setRange(ds);
			value = AddressModeEnum.DIRECT_SINGLE;
		} else if(MileVik_2.bInterfaceTypes[index].isPL2()) {
			setRange(dmpm);
			value = AddressModeEnum.POLLED_MULTI;
		} else {
			setRange(dsdm);
			value = AddressModeEnum.DIRECT_SINGLE;
		}
		
		try {
			// Only a new interface type sets its default, so a port count change keeps the mode.
			if(type != MileVik_2.bInterfaceTypes[index].getValue()) {
				setValue(value);
				type = MileVik_2.bInterfaceTypes[index].getValue();
			}
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
		
		boolean inBRange = index < MileVik_2.bPortCount.getValue();
		// After this, the packet-available mode for the same port is recomputed with a null event,
		// so it sees the new range and value.
		setEnabled(inBRange);
		//set update packet available mode
		MileVik_2.bPacketAvailableModes[index].updateMegaProperty(null);
	}
}
