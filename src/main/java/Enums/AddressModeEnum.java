package Enums;

import MileVik.IMegaPropertyEnum;
import MileVik.ParseEnumException;

public class AddressModeEnum implements IMegaPropertyEnum
{
   public static final AddressModeEnum DIRECT_SINGLE = new AddressModeEnum(0,true,true);   
   public static final AddressModeEnum DIRECT_MULTI = new AddressModeEnum(1,true,false);   
   public static final AddressModeEnum POLLED_SINGLE = new AddressModeEnum(2,false,true);   
   public static final AddressModeEnum POLLED_MULTI = new AddressModeEnum(3,false,false);   
	
   public static final AddressModeEnum [] elements = {
		AddressModeEnum.DIRECT_SINGLE,
		AddressModeEnum.DIRECT_MULTI,
		AddressModeEnum.POLLED_SINGLE,
		AddressModeEnum.POLLED_MULTI};

  /**
   * Returns the constant corresponding to the string parameter
   * after it has been parsed
   *
   * @param str the string representation of the type
   * @exception ParseEnumException Thrown when it is unable to parse the string
   *  to the desired type
   * @return The corresponding constant
   */
   public static AddressModeEnum fromString(String str) throws ParseEnumException
   {
      // Matching is exact and case-sensitive, and strings[i] must name elements[i]. A null str
      // throws NullPointerException instead of ParseEnumException.
      for(int i=0; i<strings.length; i++)
         if(str.equals(strings[i]))
            return elements[i];
      
      throw new ParseEnumException(elements[0],str);
   }
	
   private static final String [] strings = 
      {"DIRECT_SINGLE","DIRECT_MULTI","POLLED_SINGLE","POLLED_MULTI"};
	
   private int _value;
   private boolean _isDirect;
   private boolean _isSingle;
   
   /**
    * value doubles as the index into strings, so it must equal the constant's position in
    * elements.
    */
   private AddressModeEnum(int value, boolean isDirect, boolean isSingle)
	{
		_value = value;
		_isDirect = isDirect;
		_isSingle = isSingle;
	}

   public int value()
	{
		return _value;
	}
	
	public String toString()
	{
		return strings[value()];
	}

   public boolean isDirect()
	{
		return _isDirect;
	}
	
   public boolean isSingle()
	{
		return _isSingle;
	}
	
   public boolean isPolled()
	{
		// Derived from identity, not a flag, so for these four constants it always equals
		// !isDirect().
		return (this==POLLED_SINGLE || this==POLLED_MULTI);
	}

}
