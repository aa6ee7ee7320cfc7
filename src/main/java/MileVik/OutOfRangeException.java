/*
 * Exception that carries the rejected value and the range it missed; its message adds a snapshot
 * of the port A interface, the bus direction and the interface of each active B port, read from
 * MileVik_2's static properties.
 */
package MileVik;

/**
 * Thrown when a MegaProperty is given a value outside its range.
 */
public class OutOfRangeException extends Exception {
	
	Object _range;
	Object _illegalValue;
	
	public OutOfRangeException (Object range, Object illegalValue)
	{
		_range = range;
		_illegalValue = illegalValue;
	}
	
    @Override
	public String getMessage()
    {
    	String strConfig = "A Interface = " + MileVik_2.aInterfaceType.getValue() + "\n";
    	strConfig += "Bus Direction = " + (MileVik_2.busDirection.isTx() ? "Tx\n" : "Rx\n");
    	// Lists ports 1 up to the current B port count, indexing bInterfaceTypes from 0; a count
    	// of 2 adds lines for B Port 1 and B Port 2.
    	for (int i = 0; i < MileVik_2.bPortCount.getValue(); i++) {
        	strConfig += "B Port " + (i + 1) + " Interface = " + MileVik_2.bInterfaceTypes[i].getValue() +"\n";
    	}
    	// When the range also implements RangeInfo, its extra message sits between the header and
    	// the configuration; both branches call toString on the range and on the value, so neither
    	// may be null.
    	if (_range instanceof RangeInfo) {
    		return "MegaProperty Out Of Range Error! (Range = " + _range.toString() + ", IllegalValue = " + _illegalValue.toString() + ")\n" + ((RangeInfo)_range).getInfoMessage() + "\n" + strConfig;
    	} else
    		return "MegaProperty Out Of Range Error! (Range = " + _range.toString() + ", IllegalValue = " + _illegalValue.toString() + ")\n" + strConfig;
    }

}
