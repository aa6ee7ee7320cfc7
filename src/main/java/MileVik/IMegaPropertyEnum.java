package MileVik;

/**
 * Raw interface for mega property enum elements.
 */
public interface IMegaPropertyEnum {
	public String toString();	
	/**
	 * Index of this element, used to look up range flags and pretty names.
	 */
	public int value();	
}
