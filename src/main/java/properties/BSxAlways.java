/*
 * Manages an option for one B port that is recomputed when the port count, the bus direction, or
 * this port's interface type or address mode changes. Every update first clears it and then
 * enables it only under the conditions below.
 */
package properties;

import Enums.AddressModeEnum;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BSxAlways extends BooleanProperty {
    private int index;

    public BSxAlways(int index) {
        super("B_SX_ALWAYS_" + (index + 1));
        this.index = index;
    }

    public void initialise() {
        MileVik_2.bPortCount.addMegaPropertyListener(this);
        MileVik_2.busDirection.addMegaPropertyListener(this);
        MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
        MileVik_2.bAddressModes[index].addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        // Only available in RX direction for PL3 interfaces that are not in single address mode.
        boolean isRx = MileVik_2.busDirection.isRx();
        boolean isPL3 = MileVik_2.bInterfaceTypes[index].isPL3();
        // The cast relies on the address mode property holding an AddressModeEnum value.
        boolean isNotSingle = !((AddressModeEnum)MileVik_2.bAddressModes[index].getValue()).isSingle();
        try {
            // Clearing on every update means any change to a listened property discards an earlier
            // true choice.
            setValue(false);
        } catch (OutOfRangeException ex) {
            MileVik_2.onOutOfRangeException(ex);
        }

        boolean inBRange = (index < MileVik_2.bPortCount.getValue());
        // For example, an RX PL3 port below the count in a multi-address mode is enabled, while
        // the same port in TX is not.
        setEnabled(isRx && isPL3 && isNotSingle && inBRange);
    }
}
