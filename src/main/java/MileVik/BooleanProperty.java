/*
 * Holds a boolean value with an allowed range and an optional attached UI, and notifies registered
 * listeners when the value changes. Program changes go through setValue, which checks the range,
 * writes the value to the UI without firing its callback, and notifies unless silent. User changes
 * arrive through onMegaPropertyCallback, which copies the UI value and notifies. The UI must be
 * attached with setUI before it can mirror the value, the enabled state or the range.
 */
package MileVik;

import java.util.ArrayList;

public class BooleanProperty implements IMegaProperty,MegaPropertyCallback,MegaPropertyListener
{
  String name;
  //contains the interface to the ui
	IBooleanUI _ui;
	
  private ArrayList listeners = new ArrayList();
  boolean _value = false;
	boolean _enabled = false;
	BooleanRange _range = BooleanRange.ONOFF;
   
  public BooleanProperty(String name)
	{
		this.name = name;
	}
	
  public String getName()
	{
		return name;
	}
	
	public void initialise()
	{
	
	}
	
	public IBooleanUI getUI()
	{
		return _ui;
	}

	public Object getUIAsObject()
	{
		return getUI();
	}
	
	public void setUI(Object ui)
	{
		_ui = (IBooleanUI)ui;
	}
	
	public void setUI(IBooleanUI ui)
	{
		_ui = ui;
	}

	public boolean getValue()
	{
		return _value;
	}
	
	public Object getValueAsObject()
	{
		return new Boolean(getValue());
	}
	
	public void setValue(boolean val,boolean silent)
		throws OutOfRangeException
	{
		// OFF rejects true and ON rejects false, while ONOFF accepts both; for example
		// setValue(true) under OFF throws before any state changes.
		if(val && _range==BooleanRange.OFF ||
		   !val && _range==BooleanRange.ON)
			throw new OutOfRangeException(_range,new Boolean(val));
		
		if(getUI()==null)
		{
			if(_value!=val)
			{
				_value = val;
				if(!silent) notifyAllListeners();
			}
		}
		else
		{
			// With a UI attached, an unchanged stored value is still written when the UI shows
			// something else, which brings the view back in line; DefBooleanUI's setValueSilent
			// detaches its listener, so this write does not call back here.
			if(_value!=val || getUI().getValue()!=val)
			{
				_value = val;
				getUI().setValueSilent(val);
				if(!silent) notifyAllListeners();
			}
		}
	}
	
	public void setValue(boolean val)
		throws OutOfRangeException
	{
		setValue(val,false);
	}
	
	public void setValue(Object val)
		throws OutOfRangeException
	{
		setValue(((Boolean)val).booleanValue());
	}
	
	public void setValueSilent(boolean val)
		throws OutOfRangeException
	{
		setValue(val,true);
	}
	
	public void setValueSilent(Object val)
		throws OutOfRangeException
	{
		setValueSilent(((Boolean)val).booleanValue());
	}
	
	public boolean isEnabled()
	{
		return _enabled;
	}
	
	public void setEnabled(boolean en)
	{
		_enabled = en;	
		
		if(_ui!=null) getUI().setEnabled(en);
	}
	
	public BooleanRange getRange()
	{
		return _range;
	}

	public Object getRangeAsObject()
	{
		return getRange();
	}
	
	public void setRange(BooleanRange range)
	{
		if(_range!=range)
		{
			_range = range;

			if(_ui!=null) getUI().setRange(range);
		}
	}
	
	public void setRange(Object range)
	{
		setRange((BooleanRange)range);
	}

  public void onMegaPropertyCallback()
	{
		_value = _ui.getValue();
		notifyAllListeners();
	} 
  
	public void updateMegaProperty(MegaPropertyEvent e)
	{

	}
	
  public ArrayList getListeners()
	{
		return listeners;
	}
	 
	public void addMegaPropertyListener(MegaPropertyListener listener)
	{
		listeners.add(listener);
	}

	public void removeMegaPropertyListener(MegaPropertyListener listener)
	{
		listeners.remove(listener);
	}
			
	public void notifyAllListeners()
	{
		// Each listener receives a null event, and size() is read on every pass, so a listener
		// added during notification is also called.
		for(int i=0; i<listeners.size(); i++)
		{
			((MegaPropertyListener)listeners.get(i)).updateMegaProperty(null);
		}
	}
}
