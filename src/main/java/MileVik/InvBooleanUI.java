package MileVik;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Check box view whose selection state is the inverse of the property value.
 */
public class InvBooleanUI implements IBooleanUI,ItemListener {
	private JCheckBox cb;
	private MegaPropertyCallback callback;
	private boolean enabled = true;
	public InvBooleanUI(String label,MegaPropertyCallback callback) {
		this.callback=callback;
		callback.setUI(this);
		cb=new JCheckBox(label);
		cb.addItemListener(this);
	}
	/**
	 * Any selection change is passed to the property, which reads the inverted value back through
	 * getValue.
	 */
	public void itemStateChanged(ItemEvent e) {
		callback.onMegaPropertyCallback();
	}
	public Component getComponent() { return cb; }	
	public boolean getValue() { return !cb.isSelected(); }
	public void setValue(boolean sel) throws OutOfRangeException { 
		cb.setSelected(!sel);
	}
	/**
	 * The listener is detached so that setting the box programmatically does not call back into
	 * the property.
	 */
	public void setValueSilent(boolean sel) {
		cb.removeItemListener(this);
		cb.setSelected(!sel);
		cb.addItemListener(this);
	}	
	public boolean isEnabled() { return cb.isEnabled(); }
	public void setEnabled(boolean en) { enabled=en; cb.setEnabled(en); }	
	public BooleanRange getRange() { return null; }	
	/**
	 * A fixed ON or OFF range disables the box, and ONOFF enables it again unless setEnabled
	 * disabled it. ON forces it unchecked (value true), and OFF forces it checked (value false).
	 */
	public void setRange(BooleanRange range) { 
		cb.setEnabled(enabled && range==BooleanRange.ONOFF);
		if(range==BooleanRange.ON) {
			cb.setSelected(false);
		}
		if(range==BooleanRange.OFF) {
			cb.setSelected(true);
		}
	}	
}
