/*
 * Holds the interface type of one B port. Every option stays selectable, and the property is
 * enabled only while its index is below the B-port count. When it changes, the callback refreshes
 * the whole wizard's state display once, using the shared updatePageStateLock flag.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.MegaPropertyListener;

import TalvaRa.TalvaRa_2;

public class BInterfaceType extends EnumProperty implements MegaPropertyListener {
    /**
     * Shared constant passed to setRange on every update; all six flags are true.
     */
    private final static boolean[] range = {true, true, true, true, true, true};
    private int index;

    public BInterfaceType(int index) {
        super("B_INTERFACE_TYPE" + (index + 1), InterfaceTypeEnum.elements);
        this.index = index;
    }

    public void initialise() {
        MileVik_2.bPortCount.addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        // All b-port interface types are supported.
        setRange(range);

        boolean inBRange = (index < MileVik_2.bPortCount.getValue());
        setEnabled(inBRange);
    }

    public void onMegaPropertyCallback() {
        // When the lock is already held, another callback is refreshing the display, so only the
        // base callback runs. Otherwise this call takes the lock, runs the base callback, releases
        // the lock and then refreshes the display once.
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

    public boolean isPL3() {
        return ((InterfaceTypeEnum)getValue()).isPL3();
    }

     public boolean isPL2() {
        return ((InterfaceTypeEnum)getValue()).isPL2();
    }

    public boolean isAtlantic() {
        return ((InterfaceTypeEnum)getValue()).isAtlantic();
    }
}
