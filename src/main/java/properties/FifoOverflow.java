/*
 * Boolean property that initialise subscribes to noFifosAllTrue; it is disabled while that value
 * is true.
 */
package properties;

import MileVik.BooleanProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class FifoOverflow extends BooleanProperty
{
	public FifoOverflow() { super("FIFO_OVERFLOW"); }

	@Override
	public void initialise()
	{
		MileVik_2.noFifosAllTrue.addMegaPropertyListener(this);
	}

	@Override
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		super.updateMegaProperty(e);
		final boolean noFifosAllTrue = MileVik_2.noFifosAllTrue.getValue();
		setEnabled(!noFifosAllTrue);
		try
		{
			// The value is forced back to false on every update, whether the property is enabled
			// or not.
			setValue(false);
		}
		catch (OutOfRangeException e1)
		{
			MileVik_2.onOutOfRangeException(e1);
		}
	}
}
