/*
 * Parity mode for the A side. Each bus direction change swaps in a direction-specific set of
 * allowed ParityModeEnum values and resets the choice to NONE. The is* helpers compare the current
 * value against one constant each.
 */
package properties;

import Enums.ParityModeEnum;

import MileVik.EnumProperty;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

public class AParityMode extends EnumProperty {

	/**
	 * One flag per ParityModeEnum element, in order. The Tx and Rx sets share only the first
	 * element, and neither allows the fifth.
	 */
	final boolean[] aTxRange = {true, false, false, true, false, true, true};
	final boolean[] aRxRange = {true, true, true, false, false, false, false};
	
	public AParityMode() {
		super("A_PARITY_MODE", ParityModeEnum.elements);
	}
	
	public void initialise() {
		MileVik_2.busDirection.addMegaPropertyListener(this);
	}

	public void updateMegaProperty(MegaPropertyEvent e) {
		super.updateMegaProperty(e);
		if(MileVik_2.busDirection.isRx()) {
			setRange(aRxRange);
		} else {
			setRange(aTxRange);
		}
		
		// Resetting here discards any earlier choice each time the direction changes.
		try {
			setValue(ParityModeEnum.NONE);
		} catch (OutOfRangeException ex) {
			MileVik_2.onOutOfRangeException(ex);
		}
	}

	public boolean isNone() {
		return getValue() == ParityModeEnum.NONE;
	}
	public boolean isOdd() {
		return getValue() == ParityModeEnum.ODD;
	}
	public boolean isEven() {
		return getValue() == ParityModeEnum.EVEN;
	}
	public boolean isPass() {
		return getValue() == ParityModeEnum.PASS;
	}
	public boolean isGenOdd() {
		return getValue() == ParityModeEnum.GEN_ODD;
	}
	public boolean isGenEven() {
		return getValue() == ParityModeEnum.GEN_EVEN;
	}
}
