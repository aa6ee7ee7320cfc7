package MileVik;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class DefBooleanUI implements IBooleanUI,ItemListener
{
   private JCheckBox cb;    
	private MegaPropertyCallback callback;
	private boolean enabled = true;
	
	public DefBooleanUI(String label, MegaPropertyCallback callback)
	{
		this.callback = callback;
		callback.setUI(this);
		cb = new JCheckBox(label);
		cb.addItemListener(this);
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		// Fires on both select and deselect, unlike the combo UIs, which react to SELECTED only.
		callback.onMegaPropertyCallback();
	}
		
	public Component getComponent()
	{
		return cb;
	}
	
   public boolean getValue()
	{
		return cb.isSelected();
	}
	
   public void setValue(boolean sel)
	{
		cb.setSelected(sel);
	}
	
   public void setValueSilent(boolean sel)
	{
		cb.removeItemListener(this);
		cb.setSelected(sel);
		cb.addItemListener(this);

	}
	
	public boolean isEnabled()
	{
		return cb.isEnabled();
	}
	
	public void setEnabled(boolean en)
	{
		enabled = en;
		cb.setEnabled(en);
	}

	public BooleanRange getRange()
	{
		// The range is not stored, so this always returns null.
		return null;
	}
	
	public void setRange(BooleanRange range)
	{
		// A fixed range disables the box, and ONOFF enables it again unless setEnabled disabled
		// it. The listener stays attached, so forcing the selection here can call back.
		cb.setEnabled(enabled && (range==BooleanRange.ONOFF));
		if(range==BooleanRange.ON) cb.setSelected(true);
		if(range==BooleanRange.OFF) cb.setSelected(false);
	}
}
