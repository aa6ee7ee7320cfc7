/*
 * Holds the A bus width enum. On each update it resets the allowed widths and picks 32 bits for
 * PL3 or 16 otherwise. Its callback is wrapped in a shared page-state lock so the wizard display
 * refreshes once, after the outermost callback.
 */
package properties;

import Enums.BusWidthEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.TalvaRa_2;

public class ABusWidth extends EnumProperty
{
  /**
   * First three enum positions allowed, the fourth excluded.
   */
  final boolean [] range = { true, true, true, false };
  public ABusWidth()
  {
    super("A_BUS_WIDTH", BusWidthEnum.elements);
  }

  @Override
  public void initialise()
  {
    MileVik_2.aInterfaceType.addMegaPropertyListener(this);
  }

  @Override
  public void updateMegaProperty(MegaPropertyEvent e)
  {
    super.updateMegaProperty(e);
    
    setRange(range);
    
    try
    {
      if (MileVik_2.aInterfaceType.isPL3())
        setValue(BusWidthEnum.THIRTY_TWO);
      else
        setValue(BusWidthEnum.SIXTEEN);
    }
    catch (OutOfRangeException ex)
    {
      MileVik_2.onOutOfRangeException(ex);
    }
  }

  @Override
  public void onMegaPropertyCallback()
  {
    // A nested callback runs without refreshing. Only the caller that takes the lock refreshes the
    // display after releasing it.
    if ( MileVik_2.updatePageStateLock )
    {
      super.onMegaPropertyCallback();
    }
    else
    {
      MileVik_2.updatePageStateLock = true;
      super.onMegaPropertyCallback();
      MileVik_2.updatePageStateLock = false;
      TalvaRa_2.wizard.updateStateDisplay();
    }
  }

  public int getBusWidth()
  {
    return ((BusWidthEnum)getValue()).busWidth();
  }
}
