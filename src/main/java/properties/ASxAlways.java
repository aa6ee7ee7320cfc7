/*
 * Boolean flag that resets to false whenever the bus direction, A interface type or A address mode
 * changes. It is enabled only for a Tx bus with a PL3 interface and a non-single address mode.
 */
package properties;

import Enums.AddressModeEnum;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class ASxAlways extends BooleanProperty {

	public ASxAlways() {
		super("A_SX_ALWAYS");
	}

	public void initialise() {
		MileVik_2.busDirection.addMegaPropertyListener(this);
		MileVik_2.aInterfaceType.addMegaPropertyListener(this);
		MileVik_2.aAddressMode.addMegaPropertyListener(this);
	}

	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		boolean isTx,isPL3,isNotSingle;
		isTx = MileVik_2.busDirection.isTx();
		isPL3 = MileVik_2.aInterfaceType.isPL3();
		// The cast requires the address-mode value to be an AddressModeEnum.
		isNotSingle = !((AddressModeEnum)MileVik_2.aAddressMode.getValue()).isSingle();

		setEnabled(isTx && isPL3 && isNotSingle);
		try {
			setValue(false);
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
	}
}
