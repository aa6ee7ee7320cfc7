/*
 * Base address for one B port, limited to the range 0 to 30. It resets to 0 on each port count or
 * interface type change. It is enabled only for an in-use PL2 port.
 */
package properties;

import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class BBaseAddress extends IntegerProperty {
	private int index;
	/**
	 * One range object is shared by every port's instance.
	 */
	private static final IntegerRange zeroToThirty = new IntegerRange(0,30);
	public BBaseAddress(int index) {
		super("B_BASE_ADDRESS_" + (index + 1));
		this.index = index;
	}
	public void initialise() {
		MileVik_2.bPortCount.addMegaPropertyListener(this);
		MileVik_2.bInterfaceTypes[index].addMegaPropertyListener(this);
	}
	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		setRange(zeroToThirty);
		try {
			setValue(0);
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}		

		
		boolean inBRange = index < MileVik_2.bPortCount.getValue();
		setEnabled(MileVik_2.bInterfaceTypes[index].isPL2() && inBRange);
	}
}
