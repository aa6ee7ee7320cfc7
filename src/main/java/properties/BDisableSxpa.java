/*
 * Disable-sxpa flag for one B port, recomputed whenever the interface type, address mode, bus
 * direction or port count changes. It can be chosen only in a polled mode, on an in-use port, with
 * a link interface on Tx or a phy interface on Rx. After each update it refreshes the port's
 * packet-available mode.
 */
package properties;

import Enums.AddressModeEnum;
import Enums.InterfaceTypeEnum;

import MileVik.BooleanProperty;
import MileVik.BooleanRange;
import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BDisableSxpa extends BooleanProperty {
	int index;
	public BDisableSxpa(int index) {
		super("B_DISABLE_SXPA_" + (index + 1));
		this.index = index;
	}
	
	public void initialise() {
		super.initialise();
		MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
		MileVik_2.bAddressModes[index].addMegaPropertyListener(this);
		MileVik_2.busDirection.addMegaPropertyListener(this);
		MileVik_2.bPortCount.addMegaPropertyListener(this);
	}
	
	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		
		//enable only if
		//		1.) in a polled address mode
		//		2.) TX >> PL2/PL3 link, RX >> PL2/PL3 phy
		//		3.) the port is in use
		IMegaPropertyEnum interfaceType = MileVik_2.bInterfaceTypes[index].getValue();
		boolean isTx = MileVik_2.busDirection.isTx();
		boolean isRx = MileVik_2.busDirection.isRx();
		
		// Both polled variants count as polled.
		boolean isPolled = 	MileVik_2.bAddressModes[index].getValue() == AddressModeEnum.POLLED_MULTI ||
						MileVik_2.bAddressModes[index].getValue() == AddressModeEnum.POLLED_SINGLE ;
		
		boolean isPortOption = 	(interfaceType == InterfaceTypeEnum.PL3_LNK && isTx) ||
						(interfaceType == InterfaceTypeEnum.PL3_PHY && isRx) ||
						(interfaceType == InterfaceTypeEnum.PL2_LNK && isTx) ||
						(interfaceType == InterfaceTypeEnum.PL2_PHY && isRx);
		
		// With non-short-circuit &, both operands are evaluated, but the result matches &&.
		boolean enable = isPolled & isPortOption;
		
		// Ports at or above the port count are unused, so they are never enabled.
		boolean inBRange = index < MileVik_2.bPortCount.getValue();
		
		enable &= inBRange;
		
		setEnabled(enable);
		setRange(BooleanRange.ONOFF);
		
		//if enabled, value = false, else value = true
		try {
			// Example: PL2_PHY on Rx, POLLED_MULTI, index 0, port count 2 gives enabled and false.
			// The same port on Tx gives disabled and true.
			setValue(!enable);
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
		//set update packet available mode
		MileVik_2.bPacketAvailableModes[index].updateMegaProperty(null);
	}
}
