/*
 * Holds the A interface type, allowing only the first four enum positions. Each update resets the
 * value to PL3 link, and callbacks share the page-state lock pattern so the wizard display
 * refreshes once. The PL3, PL2 and Atlantic helpers delegate to the enum.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.TalvaRa_2;

public class AInterfaceType extends EnumProperty
{
  final boolean [] range = { true, true, true, true, false, false };
  
  public AInterfaceType()
  {
    super("A_INTERFACE_TYPE", InterfaceTypeEnum.elements);
  }

  /**
   * Registers no listeners, so the value changes only through explicit updates or user edits.
   */
  @Override
  public void initialise()
  {
  }
  
  @Override
  public void updateMegaProperty(MegaPropertyEvent e)
  {
    super.updateMegaProperty(e);
    
    setRange(range);
    
    try
    {
      setValue(InterfaceTypeEnum.PL3_LNK);
    }
    catch (OutOfRangeException ex)
    {
      MileVik_2.onOutOfRangeException(ex);
    }
  }

  @Override
  public void onMegaPropertyCallback()
  {
    // Nested callbacks skip the refresh. The outermost one refreshes after releasing the lock.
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

  public boolean isPL3()
  {
    return ((InterfaceTypeEnum)getValue()).isPL3();
  }
  
  public boolean isPL2()
  {
    return ((InterfaceTypeEnum)getValue()).isPL2();
  }
  
  public boolean isAtlantic()
  {
    return ((InterfaceTypeEnum)getValue()).isAtlantic();
  }
}
