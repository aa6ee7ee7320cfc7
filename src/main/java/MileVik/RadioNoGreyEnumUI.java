/*
 * Shows an enum property as a vertical column of Swing radio buttons in one ButtonGroup, like
 * RadioEnumUI, but removes out-of-range choices from the panel instead of greying them. Button i
 * stands for enums[i], so labels and enums need the same length. User selections fire the
 * callback. setValueSilent selects a button without the callback and throws OutOfRangeException
 * for a value that matches no enum.
 */
package MileVik;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/*
 * Radio button user interface for an EnumProperty that hides out-of-range buttons
 */
public class RadioNoGreyEnumUI implements IEnumUI,ItemListener
{
	private JRadioButton[] buttons;
	private String[] labels;
	ButtonGroup buttonGroup = new ButtonGroup();
	private boolean[] range;
	private boolean isEnabled = true;
	private MegaPropertyCallback callback;
	private JPanel panel = new JPanel();
	private IMegaPropertyEnum[] enums;

	public RadioNoGreyEnumUI(IMegaPropertyEnum[] buttonEnums, String[] buttonLabels, MegaPropertyCallback c)
	{
		enums = buttonEnums;
		labels = buttonLabels;
		callback = c;
		panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));

		buttons = new JRadioButton[buttonLabels.length];
		for (int i = 0; i< buttonLabels.length; i++) {
			buttons[i] = new JRadioButton(buttonLabels[i]);
			panel.add(buttons[i]);
			buttonGroup.add(buttons[i]);
		}
		buttons[0].setSelected(true);
		c.setUI(this);

		range = new boolean[buttonLabels.length];
		for (int i = 0; i< range.length; i++) {
			range[i] = true;
			buttons[i].addItemListener(this);
		}
	}

	//From Item Listener
	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED)
			callback.onMegaPropertyCallback();
	}

	@Override
	public Component getComponent() {
		return panel;
	}

	@Override
	public IMegaPropertyEnum getValue() {
		for (int i = 0; i < buttons.length; i++)
			if (buttons[i].isSelected()) return enums[i];


		return null;
	}

	@Override
	public void setValue(IMegaPropertyEnum s)
	{
		// Matches by identity and fires the callback through itemStateChanged when the button was
		// not already selected; a value with no match is ignored here, unlike in setValueSilent.
		for (int i = 0; i < enums.length; i++)
			if (s == enums[i])
					buttons[i].setSelected(true);

	}

	@Override
	public void setValueSilent(IMegaPropertyEnum s) throws OutOfRangeException
	{
		for (int i = 0; i < enums.length; i++)
			if ( s == enums[i]) {
					buttons[i].removeItemListener(this);
					buttons[i].setSelected(true);
					buttons[i].addItemListener(this);
					return;
			}
		
		// Reached only when no enum matched; the range is passed as text, for example "[true,
		// false]".
		throw new OutOfRangeException(Arrays.toString(range), s);
		
	}
	@Override
	public boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public void setEnabled(boolean en) {
		isEnabled = en;
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setEnabled(isEnabled && range[i]);
		}
	}

	@Override
	public boolean[] getRange() {
		return range.clone();
	}

	@Override
	public void setRange(boolean[] a) {
		range = a.clone();
		// Re-adds only the in-range buttons, in their original order. Removed buttons stay in the
		// ButtonGroup, so a hidden button can remain selected and is still returned by getValue.
		// revalidate and repaint make the panel lay out and draw the new set.
		panel.removeAll();
        for (int i = 0; i < buttons.length; i++) {
        	if (range[i]) panel.add(buttons[i]);
        }
		panel.revalidate();
		panel.repaint();
	}

 }
