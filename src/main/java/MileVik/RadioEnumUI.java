/*
 * Shows an enum property as a vertical column of Swing radio buttons, one per label, joined in a
 * ButtonGroup so that at most one is selected. Button i stands for enums[i], so labels and enums
 * must have the same length. A user selection reaches the property through the callback, while
 * setValueSilent selects a button without it. The range array and the overall enabled flag
 * together decide which buttons are greyed out.
 */
package MileVik;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/*
 * Radio button user interface for an EnumProperty
 */
public class RadioEnumUI implements IEnumUI,ItemListener
{
	private JRadioButton[] buttons;
	private String[] labels;
	ButtonGroup buttonGroup = new ButtonGroup();
	private boolean[] range;
	private boolean isEnabled = true;
	private MegaPropertyCallback callback;
	private JPanel panel = new JPanel();
	private IMegaPropertyEnum[] enums;

	public RadioEnumUI(IMegaPropertyEnum[] buttonEnums, String[] buttonLabels, MegaPropertyCallback c)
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
		// Selected before any listener is attached, so the default first choice fires no callback;
		// at least one label is required, or this index fails.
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
		// A change of selection within the group also delivers a DESELECTED event for the old
		// button; only SELECTED runs the callback, which gives one call per change.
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
		// Matches by identity. Selecting fires a SELECTED event, and with it the callback, unless
		// the button is already selected, even while it is disabled. A value not in enums is
		// ignored.
		for (int i = 0; i < enums.length; i++)
			if (s == enums[i])
					buttons[i].setSelected(true);

	}

	@Override
	public void setValueSilent(IMegaPropertyEnum s)
	{
		for (int i = 0; i < enums.length; i++)
			if ( s == enums[i]) {
					// Detaching the listener only from the button being selected is enough,
					// because the old button's DESELECTED event is ignored by itemStateChanged
					// anyway.
					buttons[i].removeItemListener(this);
					buttons[i].setSelected(true);
					buttons[i].addItemListener(this);
			}
	}
	@Override
	public boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public void setEnabled(boolean en) {
		isEnabled = en;
		for (int i = 0; i < buttons.length; i++) {
			// A button is usable only when the UI is enabled and its range entry is true; with
			// range {true, false} the second button stays grey even while the UI is enabled.
			buttons[i].setEnabled(isEnabled && range[i]);
		}
	}

	@Override
	public boolean[] getRange() {
		return range.clone();
	}

	@Override
	public void setRange(boolean[] a) {
		// Stored as a copy, just as getRange hands out a copy, so callers cannot change the range
		// behind the buttons; the selection is left as it is, even if the selected entry becomes
		// out of range.
		range = a.clone();
        for (int i = 0; i < buttons.length; i++) {
        	buttons[i].setEnabled(isEnabled && a[i]);
        }
	}

 }
