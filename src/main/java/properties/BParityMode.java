/*
 * Chooses one B port's parity mode from the bus direction, port A's parity mode and this port's
 * interface type. Each update narrows the selectable modes with one of six fixed boolean masks and
 * usually forces a default value. When this property changes, its callback can copy the value to
 * the other B ports while holding the shared lock flag.
 */
package properties;

import Enums.BusDirectionEnum;
import Enums.InterfaceTypeEnum;
import Enums.ParityModeEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.GlobalConstants;

public class BParityMode extends EnumProperty {

    /**
     * Each mask holds one flag per ParityModeEnum option given to the constructor; setRange uses
     * it to choose which options are selectable.
     */
    final boolean[] nonePassError =  { true, false, false, true,  true,  false, false };
    final boolean[] nonePass =       { true, false, false, true,  false, false, false };
    final boolean[] noneGenoddGeneven = { true, false, false, false, false, true,  true  };
    final boolean[] noneOddEven =       { true, true,  true,  false, false, false, false };
    final boolean[] oddEven =           { false, true,  true,  false, false, false, false };
    final boolean[] none =              { true, false, false, false, false, false, false };

    private int index;

    public BParityMode(int index) {
        super("B_PARITY_MODE_" + (index + 1), ParityModeEnum.elements);
        this.index = index;
    }

    public void initialise () {
        MileVik_2.bPortCount.addMegaPropertyListener(this);
        MileVik_2.busDirection.addMegaPropertyListener(this);
        MileVik_2.aParityMode.addMegaPropertyListener(this);
        MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        // No value change unless one is chosen below.
        ParityModeEnum value = null;

        // Various ranges.
        BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
        ParityModeEnum pMode = (ParityModeEnum)MileVik_2.aParityMode.getValue();
        // In RX, only the range depends on port A's parity mode; the value is always reset to
        // NONE.
        if (busDir == BusDirectionEnum.RX) {
            if (pMode == ParityModeEnum.NONE) {
              setRange(noneGenoddGeneven);
            }
            else {
                boolean isAtlantic = ((InterfaceTypeEnum)MileVik_2.bInterfaceTypes[index].getValue()).isAtlantic();
                // Atlantic interfaces get nonePassError and others get nonePass; the two masks
                // differ only in their fifth flag.
                setRange(isAtlantic ? nonePassError : nonePass);
            }
            value = ParityModeEnum.NONE;
        }
        else {
            if (pMode == ParityModeEnum.NONE) {
                // Only parity modes NONE, ODD and EVEN are supported.
                setRange(noneOddEven);
                value = ParityModeEnum.NONE;
            }
            else if (pMode == ParityModeEnum.PASS) {
               // Array equals compares identity, so this branch is skipped only when getRange
               // returns this very oddEven array. In that case value stays null and an existing
               // choice is kept.
               if (!getRange().equals(oddEven)) {
                    // Only parity modes ODD and EVEN are supported.
                    setRange(oddEven);
                    value = ParityModeEnum.ODD;
               }
            }
            else {
                // Any other port A parity mode in TX limits this port to NONE.
                setRange(none);
                value = ParityModeEnum.NONE;
            }
        }

        // Update value (if none tried to be set no change).
        try {
            if (value != null) {
                setValue(value);
            }
        } catch (OutOfRangeException ex) {
            MileVik_2.onOutOfRangeException(ex);
        }

        // Update enable state.
        boolean inBRange = (index < MileVik_2.bPortCount.getValue());
        setEnabled(inBRange);
    }

    public void onMegaPropertyCallback() {
        super.onMegaPropertyCallback();

        try {
            // The lock is held while propagating, so any onMegaPropertyCallback of this class
            // reached in the meantime skips the copying step.
            if (!MileVik_2.lock) {
                MileVik_2.lock = true;

                // Under certain conditions this port's parity mode is copied to all b-ports.
                BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
                ParityModeEnum pMode = (ParityModeEnum)MileVik_2.aParityMode.getValue();
                if (busDir == BusDirectionEnum.TX && pMode == ParityModeEnum.PASS) {
                    // Port A passes parity through in TX, copy this setting to every b-port.
                    for (int i = 0; i < GlobalConstants.MAX_B_PORTS; i++) {
                        // Every port up to MAX_B_PORTS is updated, including this one and ports
                        // beyond the current count.
                        MileVik_2.bParityModes[i].setRange(oddEven);
                        MileVik_2.bParityModes[i].setValue(getValue());
                    }
                }
                else if (pMode == ParityModeEnum.NONE) {
                    // Port A parity NONE: b-ports using a parity mode other than NONE follow this one.
                    for (int i = 0; i < GlobalConstants.MAX_B_PORTS; i++) {
                        boolean currentNotNone = MileVik_2.bParityModes[i].getValue() != ParityModeEnum.NONE;
                        boolean valueNotNone = getValue() != ParityModeEnum.NONE;
                        boolean differs = MileVik_2.bParityModes[i].getValue() != getValue();
                        // Example: if this port becomes ODD, a port at EVEN switches to ODD and a
                        // port at NONE stays NONE. If this port becomes NONE, nothing is copied.
                        if (currentNotNone && valueNotNone && differs) {
                            MileVik_2.bParityModes[i].setValue(getValue());
                        }
                    }
                }

                MileVik_2.lock = false;
            }
        }
        catch (Exception e) {
            // Any failure during propagation prints the stack trace and ends the process with
            // status 1.
            e.printStackTrace();
            System.exit(1);
        }
    }
}
