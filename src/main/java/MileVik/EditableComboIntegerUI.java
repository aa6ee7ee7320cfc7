/*
 * Lets the user type or pick an integer in an editable combo box, and checks each selection before
 * passing it to the IntegerProperty callback. An entry that is not a number, or that falls outside
 * the stored range, brings up a message dialog, and the box is then silently reset to the
 * property's current value. Values and list entries are held as decimal strings, and getValue
 * parses the selected text back into an int.
 */
package MileVik;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class EditableComboIntegerUI implements IIntegerUI,ItemListener
{
	private String [] strings = {"0"};
	private JComboBox combo; 
	private IntegerProperty callback;
   /**
    * The range runs from zero to Integer.MAX_VALUE until setRange replaces it.
    */
   private IntegerRange range = new IntegerRange(0,Integer.MAX_VALUE);
   
   public EditableComboIntegerUI(IntegerProperty callback)
   {
		combo = new JComboBox(strings);
		this.callback = callback;

		combo.setEditable(true);	
		callback.setUI(this);
		combo.addItemListener(this);
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == ItemEvent.SELECTED)
		{
         if(checkContents())
            callback.onMegaPropertyCallback();	         
         else
         {
            // Rejected input is replaced by the property's current value while the listener is
            // detached, so the reset is neither checked again nor passed to the callback.
            combo.removeItemListener(this);
            combo.setSelectedItem(callback.getValueAsObject());
            combo.addItemListener(this);
         }
		}
	}
	
   public boolean checkContents()
   {
      int val = 0;
      String str = combo.getSelectedItem().toString();

      try
      {
         // For example, "12" parses to 12 and then goes to the range check, while "12a" or an
         // empty entry fails here and shows the first dialog.
         val = Integer.parseInt(str);
      }
      catch (NumberFormatException nfe)
      {
         JOptionPane.showMessageDialog(null,str+" is not a valid number.");
         combo.requestFocus();
         return false;
      }
      if(!range.isInRange(val))
      {
         JOptionPane.showMessageDialog(null,str+" is outside the valid range.");
         combo.requestFocus();
         return false;
      }      
      return true;
   }
   
	public Component getComponent()
	{
		return combo;
	}
	
	public int getValue()
	{
		String num =	combo.getSelectedItem().toString();		
		return Integer.parseInt(num);
	}
	
	public Object getValueAsObject()
	{
		return new Integer(getValue());
	}
	
   public void setValue(int val)
   {
		combo.setSelectedItem(""+val);
	}
	
   public void setValue(Object val)
   {
		setValue(((Integer)val).intValue());
	}
	
	public void setValueSilent(int val)
	{
		combo.removeItemListener(this);
		combo.setSelectedItem(""+val);
		combo.addItemListener(this);
	}
	
	public void setValueSilent(Object val)
	{
		setValueSilent(((Integer)val).intValue());
	}
	
	public boolean isEnabled()
	{
		return combo.isEnabled();
	}
	
	public void setEnabled(boolean en)
	{
		combo.setEnabled(en);
	}

	public IntegerRange getRange()
	{
		return (IntegerRange)range.clone();
	}

	public Object getRangeAsObject()
	{
		return range.clone();
	}

	public void setRange(IntegerRange range)
	{
		this.range = (IntegerRange)range.clone();
	}
	
   public void setComboList(int [] list)
      throws OutOfRangeException
   {
      combo.removeAllItems();
      for(int i=0; i<list.length; i++)
      {
         // Only values that the current range accepts are added, so the range has to be set before
         // the list for it to filter the list.
         if(range.isInRange(list[i])) 
            combo.addItem(""+list[i]);
      }
   }
   
	public void setRange(Object range)
	{
		setRange((IntegerRange)range);
	}
}
