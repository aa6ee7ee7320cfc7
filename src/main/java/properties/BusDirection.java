/*
 * Global TX/RX direction with no dependencies of its own, so initialise registers nothing. Its
 * callback refreshes the wizard's whole state display once per outermost change, guarded by
 * updatePageStateLock. isTx and isRx let the B-port properties test the current value.
 */
package properties;

import Enums.BusDirectionEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;

import TalvaRa.TalvaRa_2;

public class BusDirection extends EnumProperty {
    public BusDirection() {
        super("BUS_DIRECTION", BusDirectionEnum.elements);
    }

    public void initialise() {

    }

    public void onMegaPropertyCallback() {
        if (MileVik_2.updatePageStateLock) {
            super.onMegaPropertyCallback();
        }
        else {
            // Update GUI the state of all comboboxes as changes to this property may affect the others.
            MileVik_2.updatePageStateLock = true;
            super.onMegaPropertyCallback();
            MileVik_2.updatePageStateLock = false;
            TalvaRa_2.wizard.updateStateDisplay();
        }
    }

    public boolean isTx() {
        return getValue() == BusDirectionEnum.TX;
    }

    public boolean isRx() {
        return getValue() == BusDirectionEnum.RX;
    }
}
