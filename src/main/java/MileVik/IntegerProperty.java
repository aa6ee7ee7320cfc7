/*
 * Wraps one int value checked against an inclusive IntegerRange, mirroring it into an optional
 * IIntegerUI view and announcing changes to registered listeners. setValue validates, stores,
 * pushes the value silently into the view and notifies; edits in the view come back through
 * onMegaPropertyCallback, which reads the view and notifies without a range check.
 */
package MileVik;

import java.util.ArrayList;

/**
 * MegaProperty used to wrap an integer value
 */
public class IntegerProperty implements IMegaProperty,MegaPropertyCallback,MegaPropertyListener {
	String name;
	IIntegerUI _ui;
	private ArrayList listeners = new ArrayList();
	/**
	 * Starts at 0 to Integer.MAX_VALUE, so negative values are rejected until setRange widens it;
	 * its equals always returns false, so the first setRange call always installs a copy and
	 * informs the view.
	 */
	private IntegerRange _range = new IntegerRange(0,Integer.MAX_VALUE) { public boolean equals(Object x) { return false; } };
	private boolean _enabled;
	private int _value=0;
	public IntegerProperty(String name) {
		this.name = name;
	}	

	public String getName() { return name; }	
	public void initialise() {
		
	}
	
	public IIntegerUI getUI() { return _ui; }
	public Object getUIAsObject() {
		return getUI();
	}
	public void setUI(Object ui) {
		setUI((IIntegerUI)ui);
	}
	public void setUI(IIntegerUI ui) { _ui=ui; }
	
	public int getValue() { return _value; }
	public Object getValueAsObject() { return new Integer(getValue()); }
	public void setValue(int val,boolean silent) throws OutOfRangeException {		
		if(!_range.isInRange(val)) { throw new OutOfRangeException(_range,new Integer(val)); }

		if(getUI() == null) {
			if ( _value != val ) {
				_value = val;				
				if(!silent) {
					notifyAllListeners();
				}
			}
		} else {			
			// Also runs when the view disagrees with the stored value, so repeating the current
			// value resynchronises the view; silent skips only the listener notification.
			if(_value != val || getUI().getValue() != val) {
				_value = val;				
				getUI().setValueSilent(val);
				if(!silent) {
					notifyAllListeners();
				}
			}
		}
		
	}
	public void setValue(int val) throws OutOfRangeException {
		setValue(val,false);
	}
	public void setValueSilent(int val) throws OutOfRangeException {
		setValue(val,true);
	}
	public void setValue(Object val) throws OutOfRangeException { setValue(((Integer)val).intValue()); }
	public void setValueSilent(Object val) throws OutOfRangeException { setValueSilent(((Integer)val).intValue()); }
	public boolean isEnabled() { return _enabled; }
	public void setEnabled(boolean en) { 
		_enabled=en;
		if(_ui!=null) {
			getUI().setEnabled(en);
		}
	} 
	
	public IntegerRange getRange() { return _range; }
	public Object getRangeAsObject() { return _range; }
	public void setRange(IntegerRange range) { 
		if(!_range.equals(range)) {
			// Stores a copy, while the view receives the caller's own object.
			_range =(IntegerRange) range.clone();
			if(_ui != null) {
				getUI().setRange(range);
			}
		}
	}
	public void setRange(Object range) { setRange((IntegerRange)range); }
	
	public void onMegaPropertyCallback() {
		_value = getUI().getValue();
		notifyAllListeners();
	}
	public void updateMegaProperty(MegaPropertyEvent e) {}

	public ArrayList getListeners() { return listeners; }
	public void addMegaPropertyListener(MegaPropertyListener listener) { listeners.add(listener); }
	public void removeMegaPropertyListener(MegaPropertyListener listener) { listeners.remove(listener); }
	/**
	 * Exceptions thrown by a listener propagate to the caller.
	 */
	public void notifyAllListeners() {
		for(int i=0;i<listeners.size();i++) {
			((MegaPropertyListener)listeners.get(i)).updateMegaProperty(null);
		}
	}
}
