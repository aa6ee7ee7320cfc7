package Enums;

import MileVik.IMegaPropertyEnum;
import MileVik.ParseEnumException;

public class ParityModeEnum implements IMegaPropertyEnum
{
   public static final ParityModeEnum NONE = new ParityModeEnum(0);   
   public static final ParityModeEnum ODD = new ParityModeEnum(1);   
   public static final ParityModeEnum EVEN = new ParityModeEnum(2);
   public static final ParityModeEnum PASS = new ParityModeEnum(3);
   public static final ParityModeEnum ERROR = new ParityModeEnum(4);
   public static final ParityModeEnum GEN_ODD = new ParityModeEnum(5);
   public static final ParityModeEnum GEN_EVEN = new ParityModeEnum(6);
	
   public static final ParityModeEnum [] elements =
		{ParityModeEnum.NONE,ParityModeEnum.ODD,ParityModeEnum.EVEN,
		 ParityModeEnum.PASS, ParityModeEnum.ERROR, ParityModeEnum.GEN_ODD,
		 ParityModeEnum.GEN_EVEN};

  /**
   * Returns the constant corresponding to the string parameter
   * after it has been parsed
   *
   * @param str the string representation of the type
   * @exception ParseEnumException Thrown when it is unable to parse the string
   *  to the desired type
   * @return The corresponding constant
   */
   public static ParityModeEnum fromString(String str) throws ParseEnumException
   {
      // The index of the matched string selects from elements, so the two arrays must stay in the
      // same order.
      for(int i=0; i<strings.length; i++)
         if(str.equals(strings[i]))
            return elements[i];
      
      throw new ParseEnumException(elements[0],str);
   }
	
   /**
    * Three entries differ from the constant names. fromString("PASS") throws,
    * fromString("PASS_THROUGH") returns PASS, and PASS.toString() gives "PASS_THROUGH".
    */
   private static final String [] strings = 
      {"NONE","ODD","EVEN","PASS_THROUGH","ERROR","GENERATE_ODD","GENERATE_EVEN"};
	
   private int _value;
   
   private ParityModeEnum(int value)
	{
		_value = value;
	}

   public int value()
	{
		return _value;
	}
	
   public String toString()
	{
		return strings[value()];
	}
}
