package MileVik;

/**
 * A range that explains itself; the message is shown when a value is refused.
 */
public interface RangeInfo {
	public String getInfoMessage();
}
