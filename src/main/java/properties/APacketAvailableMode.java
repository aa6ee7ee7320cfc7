/*
 * Keeps the A-side packet-available mode consistent with the A address mode and the A disable-sxpa
 * flag, in both directions. When either of those two properties changes, updateMegaProperty runs
 * and rebuilds the allowed range. It builds that range from the address-mode range, the A
 * interface type and the bus direction, then picks the matching value. onMegaPropertyCallback
 * works the other way: it writes the chosen mode back into the address mode and the disable flag.
 */
package properties;

import Enums.AddressModeEnum;
import Enums.InterfaceTypeEnum;

import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class APacketAvailableMode extends PacketAvailableMode {
	
	public APacketAvailableMode(){
		super("A_PACKET_AVAILABLE_MODE");
	}
	
	public void initialise() {
		MileVik_2.aAddressMode.addMegaPropertyListener(this);
		MileVik_2.aDisableSxpa.addMegaPropertyListener(this);
	}
	

	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		setEnabled(true);
		//set the range according to aAddressMode
		//with the exception that polled no stpa is only available for interface types and directions that support it
		boolean [] range = new boolean[4];
		boolean [] aAddressModeRange = MileVik_2.aAddressMode.getRange();
		range[0] = aAddressModeRange[0];
		range[1] = aAddressModeRange[1];
		// Slot 2 copies the fourth address-mode flag. Slot 3 below takes that same flag, narrowed
		// by interface type and direction.
		range[2] = aAddressModeRange[3];
		
		IMegaPropertyEnum ait = MileVik_2.aInterfaceType.getValue();
		boolean isTx = MileVik_2.busDirection.isTx();
		boolean isRx = MileVik_2.busDirection.isRx();
		// The no-STPA option needs a link side on Tx or a phy side on Rx. For example, PL3_LNK
		// qualifies on Tx but not on Rx.
		boolean canShowNoStpaOption = 	(ait == InterfaceTypeEnum.PL3_LNK && isTx) || 
										(ait == InterfaceTypeEnum.PL3_PHY && isRx) ||
										(ait == InterfaceTypeEnum.PL2_LNK && isTx) ||
										(ait == InterfaceTypeEnum.PL2_PHY && isRx);
		range[3] = aAddressModeRange[3] && canShowNoStpaOption;	//disable sxpa option	
		setRange(range);
		
		//set the value according to aAddressMode AND aDisableSxpa
		IMegaPropertyEnum aAddressMode = MileVik_2.aAddressMode.getValue();
		PacketAvailableModeEnum value;
		if(aAddressMode == AddressModeEnum.DIRECT_SINGLE) {
			value = PacketAvailableModeEnum.DIRECT_NO_ADDR;
		} else if (aAddressMode == AddressModeEnum.DIRECT_MULTI) {
			value = PacketAvailableModeEnum.DIRECT;
		} else {
			//its a polled address mode
			if(MileVik_2.aDisableSxpa.getValue() && MileVik_2.aDisableSxpa.isEnabled()) {
				value = PacketAvailableModeEnum.POLLED_NO_STPA;
			} else {
				value = PacketAvailableModeEnum.POLLED;
			}
		}
		// setValue can throw if the chosen value falls outside the range just set, for example
		// POLLED_NO_STPA while range[3] is false.
		try {
			setValue(value);
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
	}
	
	public void onMegaPropertyCallback() {
		super.onMegaPropertyCallback();
		IMegaPropertyEnum value = getValue();
		
		try {
			//set aAddressModeProperty
			AddressModeEnum aAddressMode;
			if(isDirectNoAddr()) {
				aAddressMode = AddressModeEnum.DIRECT_SINGLE;
			} else if(isDirect()) {
				aAddressMode = AddressModeEnum.DIRECT_MULTI;
			} else {
				// Any mode other than the two direct ones maps back to POLLED_MULTI, so this path
				// never writes POLLED_SINGLE.
				aAddressMode = AddressModeEnum.POLLED_MULTI;
			}
			MileVik_2.aAddressMode.setValue(aAddressMode);
			
			//set aDisableSxpaProperty
			MileVik_2.aDisableSxpa.setValue(value == PacketAvailableModeEnum.POLLED_NO_STPA);
		} catch (OutOfRangeException ex) {
			// Unlike updateMegaProperty, a range failure here prints the trace and ends the
			// process.
			ex.printStackTrace();
			System.exit(MileVik_2.OUT_OF_RANGE_EXCEPTION_RETURN_VALUE);
		}
	}
}
