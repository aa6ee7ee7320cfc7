/*
 * Chooses the A address mode from the B port count and the A interface type, and reruns whenever
 * either changes. The allowed-mode mask and the value are reset together on each update. After
 * that, the packet-available mode is recomputed directly.
 */
package properties;

import Enums.AddressModeEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class AAddressMode extends EnumProperty
{
  /**
   * Masks passed to setRange, one flag per enum element position.
   */
  private final boolean [] dsdm = { true, true, false, false };
  private final boolean [] dmpm = { false, true, false, true };
  
  public AAddressMode()
  {
    super( "A_ADDRESS_MODE", AddressModeEnum.elements );
  }

  @Override
  public void initialise()
  {
    MileVik_2.bPortCount.addMegaPropertyListener(this);
    MileVik_2.aInterfaceType.addMegaPropertyListener(this);    
  }

  @Override
  public void updateMegaProperty(MegaPropertyEvent e)
  {
    super.updateMegaProperty(e);
    
    AddressModeEnum value = null;
    
    // With one B port, PL2 gets polled multi and any other type gets direct single. Any other port
    // count gets direct multi.
    if ( MileVik_2.bPortCount.getValue() == 1 )
    {
      if ( MileVik_2.aInterfaceType.isPL2() )
      {
        setRange( dmpm );
        value = AddressModeEnum.POLLED_MULTI;
      }
      else
      {
        setRange( dsdm );
        value = AddressModeEnum.DIRECT_SINGLE;
      }
    }
    else
    {
      setRange( dmpm );
      value = AddressModeEnum.DIRECT_MULTI;
    }
    
    try
    {
      setValue(value);
    }
    catch (OutOfRangeException ex)
    {
      MileVik_2.onOutOfRangeException(ex);
    }
    
    // Called with a null event so the packet-available mode recomputes from the address mode just
    // set.
    MileVik_2.aPacketAvailableMode.updateMegaProperty(null);
  }

}
