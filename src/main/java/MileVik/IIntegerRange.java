package MileVik;

/**
 * Range of an IntegerProperty. isInRange may refuse values between min and max.
 */
public interface IIntegerRange {
	public int getMin();
	public int getMax();
	public boolean isInRange(int num);
}
