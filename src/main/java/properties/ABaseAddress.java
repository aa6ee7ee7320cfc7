/*
 * Builds the list of legal A base addresses from the B port count. The addresses step by a power
 * of two, and a whole block of bPorts addresses must fit below 31. The property is enabled only
 * for PL2 interfaces. The inner range class accepts only numbers from its list that also lie
 * within min and max.
 */
package properties;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;

import TalvaRa.Generics;

import java.util.Arrays;

public class ABaseAddress extends IntegerProperty 
{
	public ABaseAddress()
	{
		super("A_BASE_ADDRESS");
		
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
		setEnabled(MileVik_2.aInterfaceType.isPL2());
		final int bPorts = MileVik_2.bPortCount.getValue();
		// Two raised to Generics.ceilLog2 of the port count.
		final int increment = (int)Math.pow(2, Generics.ceilLog2(bPorts));
		
		int i, c;
		// Counts starting addresses whose block stays below 31. With 4 ports and an increment of
		// 4, 24 + 3 = 27 passes and 28 + 3 = 31 fails, so c = 7 (0 to 24).
		for (c=0, i=0;  i + (bPorts - 1) < 31; i += increment)
		{
			c++;
		}
		
		int [] range = new int [c];
		
		for (i = 0; i < c; i++)
		{
			range[i] = i*increment;
		}
		// Needs c of at least 1, which holds only while bPorts - 1 < 31.
		setRange(new BaseAddressRange(0, range[c-1], range));
		
	}
	
	class BaseAddressRange extends IntegerRange
	{
		int [] numbers;
		
		public BaseAddressRange(int min, int max, int[] numbers)
		{
			super(min, max);
			// Copies the array so later changes by the caller do not alter the range.
			this.numbers = numbers.clone();
		}
		
		@Override
		public boolean isInRange(int num) 
		{
			for (int i = 0; i < numbers.length; i++)
			{
				if ((numbers[i] == num) && ((num >= getMin()) && (num <= getMax())))
				{
					return true;
				}
			}
			return false;
		}

		@Override
		public Object clone()
		{
			return new BaseAddressRange(getMin(), getMax(), numbers);			
		}

		@Override
		public boolean equals(Object range)
		{
			BaseAddressRange r = (BaseAddressRange)range;
			
			return  ((r.getMin() == getMin()) && (r.getMax() == getMax()) && Arrays.equals(r.numbers, numbers));
		}

	}
}
