/*
 * Holds one selection from a fixed array of enum elements plus a boolean mask of which elements
 * may be chosen, keeping an optional IEnumUI view and a listener list in step. setValue checks the
 * mask, stores the value, pushes it silently into the view and notifies listeners; edits made in
 * the view return through onMegaPropertyCallback. Static helpers turn a mask into the allowed
 * elements and elements into display names.
 */
package MileVik;

import java.util.ArrayList;
import java.util.Arrays;

public class EnumProperty implements IMegaProperty,MegaPropertyCallback,MegaPropertyListener {
	String name;
	IEnumUI _ui;
	private ArrayList listeners = new ArrayList();
	IMegaPropertyEnum[] enumElements;
	IMegaPropertyEnum _value=null;
	boolean _enabled;
	boolean[] _range=null;
	/**
	 * Needs at least one element, since the first becomes the starting value; all elements start
	 * out allowed.
	 */
	public EnumProperty(String name,IMegaPropertyEnum[] enumElements) {
		this.name = name;
		this.enumElements=enumElements;
		this._value=enumElements[0];
		this._enabled=true;
		_range=new boolean[enumElements.length];
		for(int i=0;i<enumElements.length;i++) {
			_range[i]=true;
		}
	}	
	public String getName() { return name; }	
	public void initialise() {
		
	}
	
	public IEnumUI getUI() { return _ui; }
	public Object getUIAsObject() {
		return getUI();
	}
	public void setUI(Object ui) {
		_ui=(IEnumUI)ui;
	}
	public void setUI(IEnumUI ui) { _ui=ui; }
	
	public IMegaPropertyEnum getValue() { return _value; }
	public Object getValueAsObject() { return getValue(); }
	public void setValue(IMegaPropertyEnum val,boolean silent) throws OutOfRangeException {		
		if(!isInRange(val)) { throw new OutOfRangeException(_range,val); }		
		
		if(getUI() == null) {		
			if ( _value != val  ) {
				_value = val;				
				if(!silent) {
					notifyAllListeners();					
				}				
			}
		} else {				
			// Also runs when the view shows something else, so repeating the current value
			// resynchronises the view; silent skips only the listener notification, never the view
			// update.
			if(_value != val || getUI().getValue() != val) {					
				_value = val;				
				getUI().setValueSilent(val);
				if(!silent) {
					notifyAllListeners();					
				}
			}		
		}
	}
	public void setValue(IMegaPropertyEnum val) throws OutOfRangeException {
		setValue(val,false);
	}
	public void setValueSilent(IMegaPropertyEnum val) throws OutOfRangeException {
		setValue(val,true);
	}
	public void setValue(Object val) throws OutOfRangeException { setValue((IMegaPropertyEnum)val); }
	public void setValueSilent(Object val) throws OutOfRangeException { setValueSilent((IMegaPropertyEnum)val); }
	public boolean isEnabled() { return _enabled; }
	public void setEnabled(boolean en) { 
		_enabled=en;
		if(_ui!=null) {
			getUI().setEnabled(en);
		}
	} 
	
	/**
	 * The element's value() indexes the mask, so it must lie between zero and the element count
	 * minus one.
	 */
	private boolean isInRange(IMegaPropertyEnum val) {		
		return _range[val.value()];
	}

	public boolean[] getRange() { return _range; }
	public void setRange(boolean[] range) { 
		if(!Arrays.equals(_range,range)) {
			// Stored as a copy; equal contents skip the update entirely.
			_range = range.clone();
			if(_ui != null) {
				getUI().setRange(range);
			}
		}
	}
	public Object getRangeAsObject() { return getRange(); }
	public void setRange(Object range) { setRange((boolean[])range); }
	/**
	 * Takes the view's value without a mask check and always notifies listeners.
	 */
	public void onMegaPropertyCallback() {
		_value = getUI().getValue();
		notifyAllListeners();		
	}
	public void updateMegaProperty(MegaPropertyEvent e) {}
	
	public ArrayList getListeners() { return listeners; }
	public void addMegaPropertyListener(MegaPropertyListener listener) { listeners.add(listener); }
	public void removeMegaPropertyListener(MegaPropertyListener listener) { listeners.remove(listener); }
	public void notifyAllListeners() {
		// Any exception from a listener prints its stack trace and ends the process with status 1.
		try {
			for(int i=0;i<listeners.size();i++) {
				((MegaPropertyListener)listeners.get(i)).updateMegaProperty(null);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
	
	/**
	 * Returns the allowed elements in order, or null when none is allowed; mask {true,false,true}
	 * over {A,B,C} gives {A,C}.
	 */
	static public IMegaPropertyEnum[] validRangeToArray(boolean[] range,IMegaPropertyEnum[] elements) {
		int c=0;
		for(int i=0;i<range.length;i++) {
			if(range[i]) c++;
		}
		if(c<=0) { return null; }
		IMegaPropertyEnum[] objects = new IMegaPropertyEnum[c];
		c=0;
		for(int i=0;i<elements.length;i++) {
			if(range[i]) {
				objects[c++]=elements[i];
			}
		}
		return objects;
	}
	static public String[] toPrettyNameArray(IMegaPropertyEnum[] values,String[] prettyNames) {
		String[] names = new String[values.length];
		for(int i=0;i<values.length;i++) {
			// prettyNames is indexed by value(), the same way as the mask.
			names[i]=prettyNames[values[i].value()];
		}
		return names;
	}
	
}
