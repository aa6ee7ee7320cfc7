package MileVik;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

public class ComboEnumUI implements IEnumUI,ItemListener
{
	private String [] strings;
	private JComboBox combo; 
	private MegaPropertyCallback callback;
	private boolean [] range;
	private IMegaPropertyEnum [] enums;
	
	/**
	 * strings[i] must describe enums[i], and each enum's value() must index its own string.
	 */
	public ComboEnumUI(IMegaPropertyEnum [] enums,String [] strings, MegaPropertyCallback callback)
	{
		this.enums = enums;
		this.strings = strings;
		combo = new JComboBox(strings);
		this.callback = callback;
		combo.addItemListener(this);
		callback.setUI(this);
		// Starts with every entry allowed, matching the full list given to the combo.
		range = new boolean[strings.length];
		for(int i=0; i<strings.length; i++)
			range[i] = true;	
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		if(e .getStateChange() == ItemEvent.SELECTED)
		{
			callback.onMegaPropertyCallback();
		}
	}
	
	public Component getComponent()
	{
		return combo;
	}
	
	public IMegaPropertyEnum getValue()
	{
		String str  = (String)combo.getSelectedItem();
		for(int i=0; i<strings.length; i++)
			if(str.equals(strings[i]))
				return enums[i];
		// Reached when the selected text is not in strings.
		return null;
	}
	
	public void setValue(IMegaPropertyEnum val)
	{
		// Indexed by value(). On this non-editable combo, a string removed by setRange is not in
		// the list, so the selection stays unchanged.
		combo.setSelectedItem(strings[val.value()]);
	}
	
	public void setValueSilent(IMegaPropertyEnum val)
	{
		// The listener is detached so this programmatic selection does not call back.
		combo.removeItemListener(this);
		combo.setSelectedItem(strings[val.value()]);
		combo.addItemListener(this);
	}
	
	public boolean isEnabled()
	{
		return combo.isEnabled();
	}
	
	public void setEnabled(boolean en)
	{
		combo.setEnabled(en);
	}
	
	public boolean [] getRange()
	{
		return range.clone();
	}

	public void setRange(boolean [] range)
	{
		this.range = range.clone();

		// The listener is detached while the list is refilled, so the first item, selected on the
		// way, does not call back. The previous entry is selected again while it is still listed;
		// the property sets its value after its range.
		Object selected = combo.getSelectedItem();
		combo.removeItemListener(this);
		combo.removeAllItems();
		for(int i=0; i<range.length; i++)
		{
			if(range[i]) combo.addItem(strings[i]);
		}	
		if(selected != null) combo.setSelectedItem(selected);
		combo.addItemListener(this);
	}  
}
