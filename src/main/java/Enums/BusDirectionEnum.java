package Enums;

import MileVik.IMegaPropertyEnum;
import MileVik.ParseEnumException;

public class BusDirectionEnum implements IMegaPropertyEnum
{
	/**
	 * The constants hold no state. value() and toString() come from identity (TX is 0, RX is 1),
	 * matching the positions in elements and strings.
	 */
	public static final BusDirectionEnum TX = new BusDirectionEnum();
	public static final BusDirectionEnum RX = new BusDirectionEnum();
	
	public static final BusDirectionEnum [] elements =
		{BusDirectionEnum.TX,BusDirectionEnum.RX};

  /**
   * Returns the constant corresponding to the string parameter
   * after it has been parsed
   *
   * @param str the string representation of the type
   * @exception ParseEnumException Thrown when it is unable to parse the string
   *  to the desired type
   * @return The corresponding constant
   */
   public static BusDirectionEnum fromString(String str) throws ParseEnumException
   {
      for(int i=0; i<strings.length; i++)
         if(str.equals(strings[i]))
            return elements[i];
      
      throw new ParseEnumException(elements[0],str);
   }  
   
	private static final String [] strings = {"TX","RX"};

	private BusDirectionEnum(){}
	
	/**
	 * Swaps TX and RX, so invert().invert() returns the same constant.
	 */
	public BusDirectionEnum invert()
	{
		return (this==TX)?RX:TX;
	}
	
  public int value()
	{
		return (this==TX)?0:1;
	}

   public String toString()
	{
		return (this==TX)?"TX":"RX";
	}
}
