/*
 * Keeps one B port's FIFO size in step with the A bus width, this port's bus width, the B-port
 * count and this port's no-FIFO flag. initialise registers it as a listener on those four
 * properties. Each change event then recomputes the allowed range, resets a value that falls
 * outside it, and decides whether the property is enabled.
 */
package properties;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BFifoSize extends IntegerProperty {
    private int index;

    public BFifoSize(int index) {
        super("B_FIFO_SIZE_" + (index + 1));
        this.index = index;
    }

    public void initialise() {
        MileVik_2.bPortCount.addMegaPropertyListener(this);
        MileVik_2.aBusWidth.addMegaPropertyListener(this);
        MileVik_2.bBusWidths[index].addMegaPropertyListener(this);
        MileVik_2.bNoFifos[index].addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        // Update range.
        int abw = MileVik_2.aBusWidth.getBusWidth();
        int bbw = MileVik_2.bBusWidths[index].getBusWidth();
        // The range is taken from the wider of the two buses. For example, an A width of 32 and a
        // B width of 64 give a minimum of 64 and a maximum of 512 * 64 = 32768.
        int min = Math.max(abw, bbw);
        int max = 512 * min;
        String strMessage = "B Fifo size must be between the largest bus width and (512 x the largest bus width).";
        setRange(new IntegerRange(min, max, strMessage));

        try {
            // Bounds check, must be in range.
            if (!getRange().isInRange(getValue())) {
                // An out-of-range value is replaced with 512, and any OutOfRangeException goes to
                // the shared handler.
                setValue(512);
            }
        } catch (OutOfRangeException ex) {
            MileVik_2.onOutOfRangeException(ex);
        }

        // Update enable state.
        boolean inBRange = (index < MileVik_2.bPortCount.getValue());
        // Enabled only for a port whose index is below the current port count and whose no-FIFO
        // flag is off.
        setEnabled(!MileVik_2.bNoFifos[index].getValue() && inBRange);
    }

}
