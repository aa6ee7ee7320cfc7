/*
 * Inclusive integer interval with an optional message for users; the text field view shows that
 * message when an entry falls outside the interval.
 */
package MileVik;

public class IntegerRange implements IIntegerRange,RangeInfo {
		private int min,max;
		private String m_strMessage="";
		public IntegerRange(int min,int max) { this.min = min; this.max = max; }
		public IntegerRange(int min,int max,String strInfoMessage) { this(min,max); m_strMessage=strInfoMessage; }
		
		public int getMin() { return min; };
		
		public int getMax() { return max; };
		
		public boolean isInRange(int num) {
			return num>=getMin() && num<=getMax();
		}
		
		/**
		 * The copy keeps the message as well as the bounds.
		 */
		public Object clone() {
			return new IntegerRange(getMin(),getMax(),m_strMessage);
		}
		
		/**
		 * Compares bounds only, ignoring the message, and expects an IntegerRange argument.
		 */
		public boolean equals(Object range) {
			IntegerRange r = (IntegerRange)range;
			return r.getMin()==getMin() && r.getMax()==getMax();
		}
		
		public String toString() { return "IntegerRange: " + getMin() + " <= x <= " + getMax(); }

		public void setInfoMessage(String strMsg) { m_strMessage=strMsg; }
		
		public String getInfoMessage() { return m_strMessage; }
}
