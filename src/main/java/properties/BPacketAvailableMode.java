package properties;

import Enums.AddressModeEnum;
import Enums.InterfaceTypeEnum;

import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

/**
 * This is a two-way mapping. Updates derive the mode from the port's address mode and SxPA-disable
 * flag, and the callback writes a user's choice back to both.
 */
public class BPacketAvailableMode extends PacketAvailableMode {
    private final int index;

    public BPacketAvailableMode(int index) {
        super("B_PACKET_AVAILABLE_MODE_" + (index + 1));
        this.index = index;
    }

    public void initialise() {
        // Update if the b-port address mode or SxPA disable property changes.
        MileVik_2.bAddressModes[index].addMegaPropertyListener(this);
        MileVik_2.bDisableSxpa[index].addMegaPropertyListener(this);
    }

    public void updateMegaProperty(MegaPropertyEvent e) {
        super.updateMegaProperty(e);

        // Update enable state.
        boolean inBRange = (index < MileVik_2.bPortCount.getValue());
        setEnabled(inBRange);

        // The range slots are 0 and 1 for polled, 2 for direct and 3 for polled without STPA.
        boolean[] range = new boolean[4];
        // The available modes follow the range of the b-port address mode.
        boolean[] bAddressModeRange = MileVik_2.bAddressModes[index].getRange();

        // Polled modes.
        range[0] = bAddressModeRange[0];
        range[1] = bAddressModeRange[1];
        // Direct.
        range[2] = bAddressModeRange[3];
        // The "no STPA" polled mode additionally requires a PL2 or PL3 interface that is LNK in TX mode or PHY in RX mode.
        IMegaPropertyEnum interfaceType = MileVik_2.bInterfaceTypes[index].getValue();
        boolean isTx = MileVik_2.busDirection.isTx();
        boolean isRx = (MileVik_2.busDirection.isRx());
        boolean isPortOption = (interfaceType == InterfaceTypeEnum.PL3_LNK && isTx ||
                interfaceType == InterfaceTypeEnum.PL3_PHY && isRx ||
                interfaceType == InterfaceTypeEnum.PL2_LNK && isTx ||
                interfaceType == InterfaceTypeEnum.PL2_PHY && isRx);
        boolean canShowNoStpaOption = (isPortOption & index < MileVik_2.bPortCount.getValue());
        // No STPA reuses address-mode slot 3, the same one that allows direct, and is further
        // limited to the interface and direction cases above.
        range[3] = bAddressModeRange[3] && canShowNoStpaOption;
        setRange(range);

        // Match to the mode selected for a port.
        PacketAvailableModeEnum value;
        IMegaPropertyEnum bAddressMode = MileVik_2.bAddressModes[index].getValue();
        // Direct address modes win over the SxPA flag. POLLED_NO_STPA needs that flag to be both
        // set and enabled.
        if (bAddressMode == AddressModeEnum.DIRECT_SINGLE) {
            // Direct single address is DIRECT_NO_ADDR
            value = PacketAvailableModeEnum.DIRECT_NO_ADDR;
        }
        else if (bAddressMode == AddressModeEnum.DIRECT_MULTI) {
            // Direct multi address is DIRECT
            value = PacketAvailableModeEnum.DIRECT;
        }
        else if (MileVik_2.bDisableSxpa[index].getValue() && MileVik_2.bDisableSxpa[index].isEnabled()) {
            // All others are POLLED or NO_STPA
            value = PacketAvailableModeEnum.POLLED_NO_STPA;
        }
        else {
            value = PacketAvailableModeEnum.POLLED;
        }
        try {
            // A value that the range just set excludes is passed to onOutOfRangeException.
            setValue(value);
        } catch (OutOfRangeException ex) {
            MileVik_2.onOutOfRangeException(ex);
        }
    }

    public void onMegaPropertyCallback() {
        super.onMegaPropertyCallback();

        IMegaPropertyEnum value = getValue();
        AddressModeEnum bAddressMode;
        // Both polled variants write back POLLED_MULTI, and the no-STPA difference is carried only
        // by bDisableSxpa.
        if (isDirectNoAddr()) {
            bAddressMode = AddressModeEnum.DIRECT_SINGLE;
        }
        else if (isDirect()) {
            bAddressMode = AddressModeEnum.DIRECT_MULTI;
        }
        else {
            bAddressMode = AddressModeEnum.POLLED_MULTI;
        }
        try {
            MileVik_2.bAddressModes[index].setValue(bAddressMode);
            MileVik_2.bDisableSxpa[index].setValue(value == PacketAvailableModeEnum.POLLED_NO_STPA);
        } catch (OutOfRangeException ex) {
            ex.printStackTrace();
            // A failure to write back the address mode or SxPA flag ends the process with status
            // 10.
            System.exit(MileVik_2.OUT_OF_RANGE_EXCEPTION_RETURN_VALUE);
        }
    }
}
