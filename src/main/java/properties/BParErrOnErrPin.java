package properties;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

/**
 * Parity-error-on-error-pin option for one B port, usable only in RX.
 */
public class BParErrOnErrPin extends BooleanProperty {
    private int index;

    public BParErrOnErrPin(int index) {
        super("B_PAR_ERR_ON_ERR_PIN_" + (index + 1));
        this.index = index;
    }

    public void initialise() {
        MileVik_2.bPortCount.addMegaPropertyListener(this);
        MileVik_2.busDirection.addMegaPropertyListener(this);
        MileVik_2.aParityMode.addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        try {
            // The option is cleared on every update, so a change to port count, direction or port
            // A parity drops a previous selection.
            setValue(false);
        } catch (OutOfRangeException ex) {
            MileVik_2.onOutOfRangeException(ex);
        }

        if (MileVik_2.busDirection.isTx()) {
            // Not available in TX direction.
            setEnabled(false);
        } else {
            // Whether the Parity Error on Error Pin can be used depends on if there is a parity mode configured on Port A.
            boolean inBRange = (index < MileVik_2.bPortCount.getValue());
            setEnabled(!MileVik_2.aParityMode.isNone() && inBRange);
        }
    }
}
