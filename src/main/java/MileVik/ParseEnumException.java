package MileVik;

/**
 * This class should be called when an invalid enum string is supplied to fromString
 */
public class ParseEnumException extends Exception {
	
	IMegaPropertyEnum _enum;
	Object _illegalValue;

	public ParseEnumException (IMegaPropertyEnum enumValue, Object illegalValue)
	{
		_enum = enumValue;
		_illegalValue = illegalValue;
	}
	
    /**
     * Names the enum by its runtime class. A null _enum or _illegalValue throws
     * NullPointerException here.
     */
    @Override
	public String getMessage()
    {
    	return "MegaProperty Enum Parse Error! (Enum = " + _enum.getClass().getName() + ", IllegalValue = " + _illegalValue.toString() + ")";
    }

}
