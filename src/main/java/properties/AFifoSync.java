/*
 * Boolean property named by the caller. It registers no listeners and adds nothing to the base
 * initialise and update behaviour.
 */
package properties;

import MileVik.BooleanProperty;
import MileVik.MegaPropertyEvent;

public class AFifoSync extends BooleanProperty
{
  public AFifoSync(String name)
  {
    super(name);
  }

  @Override
  public void initialise()
  {
    super.initialise();
    
  }

  @Override
  public void updateMegaProperty(MegaPropertyEvent e)
  {
    super.updateMegaProperty(e);
    
  }
  
}
