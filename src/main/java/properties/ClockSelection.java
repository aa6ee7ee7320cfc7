/*
 * Per-port clock choice kept in step with the two boolean properties at the same index in
 * MileVik_2.bNoFifos and MileVik_2.bFifoSync. updateMegaProperty derives the choice from those
 * booleans and from whether they are enabled. onMegaPropertyCallback writes the choice back into
 * them. Both directions use the same mapping: A_CLK_NO_FIFO means the no-FIFO flag is set, A_CLK
 * means only FIFO sync is set, and B_CLK means neither is set.
 */
package properties;

import MileVik.EnumProperty;
import MileVik.IMegaPropertyEnum;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;
import MileVik.ParseEnumException;

public class ClockSelection extends EnumProperty
{
	public static class ClockSelectionEnum implements IMegaPropertyEnum
	{
		public static final ClockSelectionEnum A_CLK_NO_FIFO = new ClockSelectionEnum(0);
		public static final ClockSelectionEnum A_CLK = new ClockSelectionEnum(1);
		public static final ClockSelectionEnum B_CLK = new ClockSelectionEnum(2);
		private int _value;
		/**
		 * elements and strings are parallel arrays, and each constant's value equals its position
		 * in both; toString relies on this to index strings.
		 */
		public static final ClockSelectionEnum [] elements = {A_CLK_NO_FIFO, A_CLK, B_CLK};
		private static final String[] strings = { "A_CLK_NO_FIFO", "A_CLK", "B_CLK" };
		public static ClockSelectionEnum createFromString(String str) throws ParseEnumException
		{
			for(int i = 0; i < strings.length; i++)
			{
				if(str.equals(strings[i]))
					return elements[i];
			}
			// An unknown name throws ParseEnumException carrying A_CLK_NO_FIFO; a null name throws
			// NullPointerException from equals.
			throw new ParseEnumException(elements[0], str);
		}
		
		private ClockSelectionEnum(int value) { _value = value; }
		@Override
		public int value() {return _value;}
		public String toString()
		{
			return strings[value()];
		}
		public IMegaPropertyEnum fromString(String str) throws ParseEnumException {
			return createFromString(str);
		}
	}
	
	int index;
	
	/**
	 * Range masks follow element order, so BOTTOM_TWO rules out A_CLK_NO_FIFO.
	 */
	public static final boolean[] ALL_THREE = {true, true, true};
	public static final boolean[] BOTTOM_TWO = {false, true, true};
	
	public ClockSelection(int index)
	{
		super("CLOCK_SELECTION_"+index, ClockSelectionEnum.elements);
		this.index = index;
	}
	
	/////////////////////
	//	Public methods
	public void initialise()
	{
		super.initialise(); 
	}
	
	@Override
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		super.updateMegaProperty(e);
		final boolean noFifoEnabled = MileVik_2.bNoFifos[index].isEnabled();
		final boolean fifoSyncEnabled = MileVik_2.bFifoSync[index].isEnabled();
		setEnabled(noFifoEnabled || fifoSyncEnabled);
		setRange(MileVik_2.bNoFifos[index].isEnabled() ? ALL_THREE:BOTTOM_TWO);
		final boolean noFifo = MileVik_2.bNoFifos[index].getValue();
		final boolean fifoSync = MileVik_2.bFifoSync[index].getValue();
		// The no-FIFO flag wins: if noFifo is true the result is A_CLK_NO_FIFO whatever fifoSync
		// is. noFifo false with fifoSync true gives A_CLK, and both false gives B_CLK.
		ClockSelectionEnum val = !noFifo && !fifoSync ? ClockSelectionEnum.B_CLK :
			!noFifo && fifoSync ? ClockSelectionEnum.A_CLK :
				ClockSelectionEnum.A_CLK_NO_FIFO;
		try {
			setValue(val);
		} catch (OutOfRangeException e1) {
			e1.printStackTrace();
			System.exit(MileVik_2.OUT_OF_RANGE_EXCEPTION_RETURN_VALUE);
		}
	}
	
	@Override
	public void onMegaPropertyCallback()
	{
		super.onMegaPropertyCallback();
		try
		{
			// This reverses the mapping above: A_CLK_NO_FIFO writes (true, true), A_CLK writes
			// (false, true) and B_CLK writes (false, false).
			MileVik_2.bNoFifos[index].setValue(isAClockNoFifo());
			MileVik_2.bFifoSync[index].setValue(!isBClock());
		}
		catch (OutOfRangeException e)
		{
			e.printStackTrace();
			System.exit(MileVik_2.OUT_OF_RANGE_EXCEPTION_RETURN_VALUE);
		}
		
	}
	
	/////////////////////
	//	Getters and setters
	public boolean isAClockNoFifo() { return getValue() == ClockSelectionEnum.A_CLK_NO_FIFO; }
	public boolean isAClock() { return getValue() == ClockSelectionEnum.A_CLK; }
	public boolean isBClock() { return getValue() == ClockSelectionEnum.B_CLK; }
}
