/*
 * Defines six fixed interface-type constants, each built once with an index and three family
 * flags, of which exactly one is true per constant. The elements and strings arrays are parallel
 * and ordered by that index, so fromString matches a name by its position and toString reads the
 * name back through value().
 */
package Enums;

import MileVik.IMegaPropertyEnum;
import MileVik.ParseEnumException;

public class InterfaceTypeEnum implements IMegaPropertyEnum
{
   /**
    * The first constructor argument must equal the constant's position in elements and strings;
    * the two PL3 constants set only the first flag.
    */
   public static final InterfaceTypeEnum PL3_LNK = new InterfaceTypeEnum(0,true,false,false);   
   public static final InterfaceTypeEnum PL3_PHY = new InterfaceTypeEnum(1,true,false,false);   
   public static final InterfaceTypeEnum PL2_LNK = new InterfaceTypeEnum(2,false,true,false);
   public static final InterfaceTypeEnum PL2_PHY = new InterfaceTypeEnum(3,false,true,false);
   public static final InterfaceTypeEnum ATL_MST = new InterfaceTypeEnum(4,false,false,true);
   public static final InterfaceTypeEnum ATL_SLV = new InterfaceTypeEnum(5,false,false,true);
	
   public static final InterfaceTypeEnum [] elements =
		{InterfaceTypeEnum.PL3_LNK,InterfaceTypeEnum.PL3_PHY,
		 InterfaceTypeEnum.PL2_LNK,InterfaceTypeEnum.PL2_PHY,
		 InterfaceTypeEnum.ATL_MST,InterfaceTypeEnum.ATL_SLV};

  /**
   * Returns the constant corresponding to the string parameter
   * after it has been parsed
   *
   * @param str the string representation of the type
   * @exception ParseEnumException Thrown when it is unable to parse the string
   *  to the desired type
   * @return The corresponding constant
   */
   public static InterfaceTypeEnum fromString(String str) throws ParseEnumException
   {
      // Matching is exact and case-sensitive, and a null str fails here with a
      // NullPointerException; for example "PL2_PHY" matches at index 3 and returns PL2_PHY.
      for(int i=0; i<strings.length; i++)
         if(str.equals(strings[i]))
            return elements[i];
      
      // An unmatched name reports the first constant, PL3_LNK, as the type that failed to parse.
      throw new ParseEnumException(elements[0],str);
   }
	
   private static final String [] strings = 
      {"PL3_LNK","PL3_PHY","PL2_LNK","PL2_PHY","ATL_MST","ATL_SLV"};
	
   private boolean _isPL3;
   private boolean _isPL2;
   private boolean _isAtlantic;
   private int _value;
   
   private InterfaceTypeEnum(int value, boolean isPL3, 
                             boolean isPL2, boolean isAtlantic)
	{
		_value = value;
		_isPL3 = isPL3;
		_isPL2 = isPL2;
		_isAtlantic = isAtlantic;
	}

   public int value()
	{
		return _value;
	}
	
   public String toString()
	{
		return strings[value()];
	}

   public boolean isPL3()
	{
		return _isPL3;
	}
	
   public boolean isPL2()
	{
		return _isPL2;
	}
	
   public boolean isAtlantic()
	{
		return _isAtlantic;
	}
}
