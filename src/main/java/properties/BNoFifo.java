package properties;

import Enums.InterfaceTypeEnum;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

/**
 * No FIFO option for one B port; it also drives the clock selection and B Add Conv of the same
 * port.
 */
public class BNoFifo extends BooleanProperty {
    private int index;

    public BNoFifo(int index) {
        super("B_NO_FIFO_" + (index + 1));
        this.index = index;
    }

    public void initialise() {
        MileVik_2.bPortCount.addMegaPropertyListener(this);
        MileVik_2.aBusWidth.addMegaPropertyListener(this);
        MileVik_2.bBusWidths[index].addMegaPropertyListener(this);
        MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        int abw = MileVik_2.aBusWidth.getBusWidth();
        int bbw = MileVik_2.bBusWidths[index].getBusWidth();
        InterfaceTypeEnum iType = (InterfaceTypeEnum)MileVik_2.bInterfaceTypes[index].getValue();

        // Because the value is cleared here, any change to port count, bus widths or interface
        // type drops a user's No FIFO choice.
        try {
            // No FIFO is always cleared on update.
            setValue(false);
        } catch (OutOfRangeException ex) {
            MileVik_2.onOutOfRangeException(ex);
        }

        // Update enable state.
        boolean inBRange = (index < MileVik_2.bPortCount.getValue());
        // Allowed only when the A bus is no wider than this B bus, the interface is ATL_MST and
        // the port is in range.
        setEnabled(abw <= bbw && iType == InterfaceTypeEnum.ATL_MST && inBRange);

        // Update the clocksel display as this property affects it.
        MileVik_2.clockSelections[index].updateMegaProperty(null);
    }

    public void onMegaPropertyCallback() {
        try {
            super.onMegaPropertyCallback();
            // Under all circumstances enabling No FIFO
            // in a B Port must disable its B Port Add Conv
            if (getValue()) {
                MileVik_2.bAddConvBs[index].setValue(false);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
