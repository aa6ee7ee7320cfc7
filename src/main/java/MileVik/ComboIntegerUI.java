/*
 * Shows a fixed list of integers in a non-editable combo box and reports each new selection to a
 * callback, which then reads it through getValue. The constructor registers itself with the
 * callback through setUI. setValueSilent and setRange detach the item listener while they change
 * the selection, so only a user's choice, or a range change that forces a different value, calls
 * back.
 */
package MileVik;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

public class ComboIntegerUI implements IIntegerUI,ItemListener
{
	private Integer [] numbers = {new Integer(0)};
	private JComboBox combo; 
	private MegaPropertyCallback callback;
   private IntegerRange range;
   
   public ComboIntegerUI(Integer [] numbers,MegaPropertyCallback callback)
   {
		this.numbers = numbers.clone();
		combo = new JComboBox(numbers);
		this.callback = callback;

		combo.setEditable(false);
		// Starts on the first number, so numbers must not be empty or this index is invalid.
		combo.setSelectedIndex(0);
		
		combo.addItemListener(this);
		callback.setUI(this);
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == ItemEvent.SELECTED)
		{
			callback.onMegaPropertyCallback();	
		}
	}
	
	public Component getComponent()
	{
		return combo;
	}
	
	public int getValue()
	{
		Integer num =	(Integer)combo.getSelectedItem();		
		return num.intValue();
	}
	
	public Object getValueAsObject()
	{
		return new Integer(getValue());
	}
	
   public void setValue(int val)
   {
		// The selection is matched by equals, and since the box is not editable a value missing
		// from the list leaves the current selection unchanged.
		combo.setSelectedItem(new Integer(val));
	}
	
   public void setValue(Object val)
   {
		setValue(((Integer)val).intValue());
	}
	
	public void setValueSilent(int val)
	{
		combo.removeItemListener(this);
		combo.setSelectedItem(new Integer(val));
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
		// The listener is detached while the list is refilled, and the previous value is selected
		// again while it is still listed. Otherwise the first item stays selected and calls back.
		Object selected = combo.getSelectedItem();
		combo.removeItemListener(this);
		combo.removeAllItems();
		// Every integer from min to max inclusive is tested against isInRange, so a wide range
		// costs one check per integer.
		for(int i=range.getMin(); i<=range.getMax(); i++)
		{
			if(range.isInRange(i)) combo.addItem(new Integer(i));
		}
		if(selected != null) combo.setSelectedItem(selected);
		combo.addItemListener(this);
		// If the old value is no longer listed, the box now shows another item, such as the first
		// one added, so the callback runs once to pull that value into the property.
		if(combo.getSelectedItem() != null && !combo.getSelectedItem().equals(selected))
			callback.onMegaPropertyCallback();
	}
	
	public void setRange(Object range)
	{
		setRange((IntegerRange)range);
	}
}
