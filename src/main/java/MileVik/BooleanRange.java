package MileVik;

/**
 * Range of a BooleanProperty: both values, only true, or only false.
 */
public enum BooleanRange {
	ONOFF, ON, OFF
}
