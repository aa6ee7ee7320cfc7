/*
 * Fixed-burst flag for the A FIFO. It is enabled only for Tx on PL3 link or PHY interfaces with
 * more than one B port. Every update, triggered by direction, interface type or port count, resets
 * it to false.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class AFixedBurst extends BooleanProperty
{
  public AFixedBurst()
  {
    super("A_FIXED_BURST");
  }

  @Override
  public void initialise()
  {
    MileVik_2.busDirection.addMegaPropertyListener(this);
    MileVik_2.aInterfaceType.addMegaPropertyListener(this);
    MileVik_2.bPortCount.addMegaPropertyListener(this);
  }
  
  @Override
  public void updateMegaProperty(MegaPropertyEvent e)
  {
    super.updateMegaProperty(e);
    
    final InterfaceTypeEnum itype = (InterfaceTypeEnum)MileVik_2.aInterfaceType.getValue();
    final boolean manyBs = MileVik_2.bPortCount.getValue() > 1;
    final boolean isTx = MileVik_2.busDirection.isTx();
    
    if ( isTx && ( (itype == InterfaceTypeEnum.PL3_LNK ) || (itype == InterfaceTypeEnum.PL3_PHY ) ) && manyBs)
      setEnabled(true);
    else
      setEnabled( false );
    
    try
    {
      // Any direction, interface or port-count change clears a user's earlier choice.
      setValue(false);
    }
    catch (OutOfRangeException ex)
    {
      MileVik_2.onOutOfRangeException(ex);
    }
  }

}
