/*
 * Edits an IntegerProperty through a text field: the constructor registers itself as the
 * property's view and as its listener, then shows the current value. Pressing Enter or a permanent
 * focus loss commits the typed text through doUpdate. The property's listener notification then
 * rewrites the field, so the value-setting and range-setting methods of the view interface do
 * nothing here.
 */
package MileVik;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Simple text field view for an IntegerProperty. The integer is entered as a
 * decimal string.
 */
public class IntegerTextUI implements IIntegerUI,MegaPropertyListener,ActionListener,FocusListener {
	private IntegerProperty callback;
	
	private JTextField m_objText=new JTextField("0");


	public IntegerTextUI(IntegerProperty callback) {
		m_objText.addActionListener(this);
		m_objText.addFocusListener(this);
		this.callback=callback;
		
		callback.setUI(this);

		callback.addMegaPropertyListener(this);
		updateMegaProperty(null); // show the value currently stored in the callback

	}
	/**
	 * No callback is triggered by this one.
	 */
	public void setValueSilent(int num) throws OutOfRangeException { }
	public void setValue(int num) throws OutOfRangeException { }
	public boolean isEnabled() { return m_objText.isEnabled(); }
	public void setEnabled(boolean en) { m_objText.setEnabled(en); } 
	public Object getRangeAsObject() { return getRange(); }
	/**
	 * No callback is triggered by this one.
	 */
	public void setValueSilent(Object num) throws OutOfRangeException {  }
	public IntegerRange getRange() { return callback.getRange(); }
	/**
	 * Parses the current text, so it throws NumberFormatException when the field holds non-integer
	 * text; IntegerProperty.setValue calls this when comparing values.
	 */
	public int getValue() {	
		return Integer.parseInt(m_objText.getText());				
	}	
	public Component getComponent() {
		return m_objText;
	}
	public void setValue(Object num) throws OutOfRangeException { }
	public Object getValueAsObject() { return callback.getValueAsObject(); }
	/**
	 * Range used for checking purposes is effectively the same as IntegerProperty's
	 * (read only).
	 */
	public void setRange(IntegerRange range) { }
	public void setRange(Object range) { }
	public void updateMegaProperty(MegaPropertyEvent e) {
		m_objText.setText(""+callback.getValue());
	}	
	public void actionPerformed(ActionEvent e) { 	
		doUpdate();
	}
	public void focusLost(FocusEvent e) {
		if(!e.isTemporary()) { // ignore temporary focus loss
			doUpdate();
		}
	}	
	public void focusGained(FocusEvent e) { }
	
	/**
	 * Invalid or out-of-range text shows a dialog, restores the stored value and keeps focus in
	 * the field. With range 0 to 10, typing 12 reports "12 is outside the valid range (currently
	 * between 0 and 10)." followed by the range's info message.
	 */
	private void doUpdate() {
		try {
			int val=0;
			String str=m_objText.getText();
			IntegerRange range = callback.getRange();
			try {
				val = Integer.parseInt(str);
			}
			catch(NumberFormatException nfe) {
				JOptionPane.showMessageDialog(null,str+" is not a valid integer.");
				updateMegaProperty(null);
				m_objText.requestFocus();	 
				return;
			}
			if(!range.isInRange(val)) {
				JOptionPane.showMessageDialog(null,
					str+
					" is outside the valid range " +
					"(currently between "+range.getMin()+" and "+range.getMax()+").\n"+
					range.getInfoMessage()
				);
				updateMegaProperty(null);
				m_objText.requestFocus();	 				
				return;
			}
			// The range was checked just above, so an OutOfRangeException here is passed to
			// MileVik_2.onOutOfRangeException.
			callback.setValue(Integer.parseInt(m_objText.getText()));
		}
		catch(OutOfRangeException e) {
			MileVik_2.onOutOfRangeException(e);					
		}
	}
}
