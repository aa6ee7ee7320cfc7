package Enums;

import MileVik.IMegaPropertyEnum;
import MileVik.ParseEnumException;

public class BusWidthEnum implements IMegaPropertyEnum
{
	/**
	 * value is an index from 0 to 3, not a width. For example, SIXTEEN has value() 1 and
	 * busWidth() 16.
	 */
	public static final BusWidthEnum EIGHT = new BusWidthEnum(0);
	public static final BusWidthEnum SIXTEEN = new BusWidthEnum(1);
	public static final BusWidthEnum THIRTY_TWO = new BusWidthEnum(2);
	public static final BusWidthEnum SIXTY_FOUR = new BusWidthEnum(3);	

	public static final BusWidthEnum [] elements =
		{BusWidthEnum.EIGHT,BusWidthEnum.SIXTEEN,
		 BusWidthEnum.THIRTY_TWO, BusWidthEnum.SIXTY_FOUR};

  /**
   * Returns the constant corresponding to the integer parameter
   * after it has been parsed
   *
   * @param i the integer representation of the type
   * @exception ParseEnumException Thrown when it is unable to parse the integer
   *  to the desired type
   * @return The corresponding constant
   */
   public static BusWidthEnum fromInt(int i) throws ParseEnumException
   {
		// Takes the width in bits, not the index: fromInt(16) returns SIXTEEN, while fromInt(1)
		// throws.
		switch(i)
		{
			case 8:  return EIGHT;
			case 16: return SIXTEEN;
			case 32: return THIRTY_TWO;
			case 64: return SIXTY_FOUR;
			default: throw new ParseEnumException(elements[0],new Integer(i));
		}
	}
   
	private int _value;

	private BusWidthEnum(int value)
	{
		_value = value;
	}
	
   public int value()
	{
		return _value;
	}
	
   public int busWidth()
	{
		switch(value())
		{
			case 0: return 8;
			case 1: return 16;
			case 2: return 32;
			// Every value other than 0 to 2 maps to 64. Among the constants, only 3 reaches this
			// case.
			default: return 64;
		}
	}
}
