package properties;

import MileVik.IntegerProperty;
import MileVik.MileVik_2;

import TalvaRa.TalvaRa_2;

/**
 * Number of active B ports. B port properties compare their index against it to decide whether
 * they are enabled.
 */
public class BPortCount extends IntegerProperty {
    public BPortCount() {
        super("B_PORT_COUNT");
    }

    public void onMegaPropertyCallback() {
        // A nested change propagates without refreshing; only the outermost callback refreshes the
        // display, once, after releasing the lock.
        if (MileVik_2.updatePageStateLock) {
            super.onMegaPropertyCallback();
        }
        else {
            MileVik_2.updatePageStateLock = true;
            super.onMegaPropertyCallback();
            MileVik_2.updatePageStateLock = false;

            // Update GUI the state of all comboboxes as changes to this property may affect the others.
            TalvaRa_2.wizard.updateStateDisplay();
        }
    }
}
