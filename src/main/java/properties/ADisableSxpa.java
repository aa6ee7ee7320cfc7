/*
 * Computes whether the SXPA-disable option applies. It applies only in a polled address mode where
 * the interface and direction pair as link with Tx or PHY with Rx, for PL2 or PL3. The value is
 * forced to the opposite of enabled. The packet-available mode is then recomputed.
 */
package properties;

import Enums.AddressModeEnum;
import Enums.InterfaceTypeEnum;

import MileVik.BooleanProperty;
import MileVik.BooleanRange;
import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class ADisableSxpa extends BooleanProperty
{
  public ADisableSxpa()
  {
    super("A_DISABLE_SXPA");
  }

  @Override
  public void initialise()
  {
    super.initialise();
    
    MileVik_2.aInterfaceType.addMegaPropertyListener(this);
    MileVik_2.aAddressMode.addMegaPropertyListener(this);
    MileVik_2.busDirection.addMegaPropertyListener(this);
  }

  @Override
  public void updateMegaProperty(MegaPropertyEvent e)
  {
    super.updateMegaProperty(e);

    IMegaPropertyEnum ait = MileVik_2.aInterfaceType.getValue();
    boolean isTx = MileVik_2.busDirection.isTx();
    boolean isRx = MileVik_2.busDirection.isRx();
    
    // Polled covers both the multi and the single variants.
    boolean isPolled = (MileVik_2.aAddressMode.getValue() == AddressModeEnum.POLLED_MULTI) || (MileVik_2.aAddressMode.getValue() == AddressModeEnum.POLLED_SINGLE);
    boolean isPortOption = ((ait == InterfaceTypeEnum.PL3_LNK ) && isTx) || ((ait == InterfaceTypeEnum.PL3_PHY) && isRx) ||
                 ((ait == InterfaceTypeEnum.PL2_LNK ) && isTx) || ((ait == InterfaceTypeEnum.PL2_PHY) && isRx);
    
    final boolean enable = (isPolled & isPortOption);
    setEnabled(enable);
    setRange(BooleanRange.ONOFF);

    try
    {
      // Disabled means true; enabled defaults to false. For example, PL3_PHY with Rx in polled
      // multi gives enable = true and value false.
      setValue(!enable);
    }
    catch (OutOfRangeException ex)
    {
      MileVik_2.onOutOfRangeException(ex);
    }
    
    MileVik_2.aPacketAvailableMode.updateMegaProperty(null);
  }
}
