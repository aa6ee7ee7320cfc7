/*
 * Checks the FIFO threshold and burst arrays from Generics instead of testing the given number, so
 * isInRange ignores its argument. Entry 0 of both burst arrays is checked first, then entries 1
 * through the B port count. Clone and equals use only the min and max bounds.
 */
package misc;

import MileVik.IntegerRange;
import MileVik.MileVik_2;

import TalvaRa.Generics;

public class FifoIntegerRange extends IntegerRange
{

	public FifoIntegerRange(int min, int max)
	{
		super(min, max);
	}

	@Override
	public boolean isInRange(int num) 
	{
		boolean ok = true;		
		final int bNum = MileVik_2.bPortCount.getValue();
		int [] empty_off = Generics.gIO_EMPTY_OFF_THRESH();
	    int [] empty_on = Generics.gIO_EMPTY_ON_THRESH();
	    int [] full_off = Generics.gIO_FULL_OFF_THRESH();
	    int [] full_on = Generics.gIO_FULL_ON_THRESH();
	    int [] fifo_burst = Generics.gIO_FIFO_BURST();
	    int [] remote_burst = Generics.gIO_REMOTE_BURST();
		// Both entry-0 bursts must be at least 8, or the result is false and no port entry is
		// read.
		if ((fifo_burst[0] >= 8) && (remote_burst[0] >= 8))
		{
			// Stops at the first failing port. With two ports, entries 1 and 2 are checked, and
			// empty_on[1] = 20 against empty_off[1] = 16 fails at once.
			for (int i=0; (i<bNum) && ok ; i++) {
			  if ((empty_off[i+1]  < 8)       ||
			      (empty_on[i+1]   > empty_off[i+1]) ||
			      (full_on[i+1]    < 8)       ||
			      (full_off[i+1]   > full_on[i+1])  ||
			      (fifo_burst[i+1] < 8)       ||
			      (remote_burst[i+1] < 8)) {
			    ok = false;
			  }
			}			
		} else {
		  ok = false;
		}
		return ok;
	}

	@Override
	public Object clone()
	{
		return new FifoIntegerRange(getMin(), getMax());
	}

	@Override
	public boolean equals(Object range)
	{
		if (!(range instanceof FifoIntegerRange)) return false;
		FifoIntegerRange r = (FifoIntegerRange)range;
		return ((r.getMin() == getMin()) && (r.getMax() == getMax()));
	}
}
