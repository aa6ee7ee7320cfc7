/*
 * Maintains one B port's FIFO threshold. It is recomputed whenever the port count, this port's
 * FIFO size, no-FIFO flag or interface type, the bus direction or the largest FIFO byte width
 * changes. Which bounds apply depends on the bus direction. A value outside the new range snaps to
 * its maximum, and the property is enabled only for a port below the count that has a FIFO.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BFifoThreshold extends IntegerProperty {
    int[] comboList = new int[6];
    private int index;

    public BFifoThreshold(int index) {
        super("B_FIFO_THRESHOLD_" + (index + 1));
        this.index = index;
    }

    public void initialise() {
        MileVik_2.bPortCount.addMegaPropertyListener(this);
        MileVik_2.bFifoSizes[index].addMegaPropertyListener(this);
        MileVik_2.bNoFifos[index].addMegaPropertyListener(this);
        MileVik_2.busDirection.addMegaPropertyListener(this);
        MileVik_2.maxFifoByteWidthProperty.addMegaPropertyListener(this);
        MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        int min;
        int max;
        String strMessage;

        int bfs = MileVik_2.bFifoSizes[index].getValue();
        InterfaceTypeEnum itype = (InterfaceTypeEnum)MileVik_2.bInterfaceTypes[index].getValue();

        if (MileVik_2.busDirection.isTx()) {
            // TX uses a full threshold. The byte width is converted to bits, so a 4-byte width
            // gives a minimum of 32 and the FIFO size is the maximum.
            min = MileVik_2.maxFifoByteWidthProperty.getValue() * 8;
            strMessage = "Full Threshold must be between the largest\nFIFO width and B Fifo size";
            max = bfs;
        }
        else {
            min = 0;
            // RX uses an empty threshold. For example, a FIFO size of 1024 and a 4-byte width give
            // the range 0..992.
            max = bfs - (MileVik_2.maxFifoByteWidthProperty.getValue() * 8);
            strMessage = "Empty Threshold must be between 0 and (B Fifo size - \nthe largest FIFO width)";
        }

        // Update range.
        setRange(new IntegerRange(min, max, strMessage));

        try {
            // Bounds check, must be in range.
            if (!getRange().isInRange(getValue())) {
                // Snapping to the maximum keeps the largest threshold the new range allows.
                setValue(getRange().getMax());
            }
        } catch (OutOfRangeException ex) {
            MileVik_2.onOutOfRangeException(ex);
        }

        // Update enable state.
        boolean inBRange = (index < MileVik_2.bPortCount.getValue());
        setEnabled(!MileVik_2.bNoFifos[index].getValue() && inBRange);
    }
}
