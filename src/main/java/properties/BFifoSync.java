/*
 * Sync option for one B port, enabled only while its index is below the B-port count. Each update
 * also makes that port's clock selection recompute. Unlike the sibling properties, its name suffix
 * uses the raw index, not index + 1.
 */
package properties;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;

public class BFifoSync extends BooleanProperty {
    int index;

    public BFifoSync(int index) {
        super("FIFO_SYNC_" + index);
        this.index = index;
    }

    public void initialise() {
        super.initialise();
        MileVik_2.bPortCount.addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);
        setEnabled(index < MileVik_2.bPortCount.getValue());

        // Make sure that the clocksel properties for this port are updated.
        MileVik_2.clockSelections[index].updateMegaProperty(null);
    }
}
