/*
 * Boolean flag that resets to false whenever the B port count or the all-none parity flag changes.
 * It is enabled only off Rx, and only when that flag is false.
 */
package properties;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class AParErrOnErrPin extends BooleanProperty {

	public AParErrOnErrPin() {
		super("A_PAR_ERR_ON_ERR_PIN");
	}

	public void initialise() {
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		MileVik_2.parityModesAllNone.addMegaPropertyListener(this);
	}

	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		boolean allNone = MileVik_2.parityModesAllNone.getValue();
		// Bus direction is read here, but initialise does not subscribe to it.
		if(MileVik_2.busDirection.isRx()) {
			setEnabled(false);
		} else {
			setEnabled(!allNone);
		}
		try {
			setValue(false);
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
	}

}
