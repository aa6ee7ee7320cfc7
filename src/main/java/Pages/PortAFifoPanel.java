/*
 * Lays out the Interface A FIFO controls: a titled grid with one row per label/control pair,
 * followed by two checkboxes bound to the FIFO overflow and fixed burst properties. The three
 * controls are built and bound by the caller and passed in, while this panel only arranges them.
 * It also retitles the first label to match the current bus direction when asked.
 */
package Pages;

import Enums.BusDirectionEnum;

import MileVik.DefBooleanUI;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

class PortAFifoPanel extends JPanel
{
	private DefBooleanUI fifoOverflowUI = new DefBooleanUI("Detect FIFO Overflow", 
												  MileVik_2.fifoOverflow);
	private DefBooleanUI aFixedBurstUI = new DefBooleanUI("Fixed Burst", 
												  MileVik_2.aFixedBurst);
	private JPanel checkboxpanel = new JPanel();
	private JPanel fifos = new JPanel();
	private JPanel fifoContents = new JPanel();
	/**
	 * Indices 0 to 2 line up with the first three entries of the constructor's combos array; only
	 * index 0 is retitled later.
	 */
	private JLabel[] labels = new JLabel[]{
		new JLabel("Threshold"), 
		new JLabel("Burst"), 
		new JLabel("Remote Burst")};
		
	/**
	 * The combos array must hold at least three components, each a JComponent, or the loop throws.
	 */
	public PortAFifoPanel(Component[] combos) 
	{
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		checkboxpanel.setLayout(new BoxLayout(checkboxpanel, BoxLayout.Y_AXIS));
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		fifoContents.setLayout(gbl);
		gbc.weighty = 1;
		gbc.weightx = 1;
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		fifos.setBorder(BorderFactory.createTitledBorder("A Interface"));
		for(int i = 0; i < 3; i++) {
			// RELATIVE puts the label in the next-to-last cell and REMAINDER ends the row, so each
			// label/control pair takes one grid row.
			gbc.gridwidth = GridBagConstraints.RELATIVE;
			gbl.setConstraints(labels[i], gbc);
			fifoContents.add(labels[i]);
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbl.setConstraints(combos[i], gbc);
			fifoContents.add(combos[i]);
			((JComponent)combos[i]).setPreferredSize(new Dimension(60, 20));
		}
		fifos.add(fifoContents);
		fifos.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		// The glue on both sides of the checkboxes shares out any extra height equally.
		checkboxpanel.add(Box.createGlue());
		checkboxpanel.add(fifoOverflowUI.getComponent());
		checkboxpanel.add(aFixedBurstUI.getComponent());
		checkboxpanel.add(Box.createGlue());
		checkboxpanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		this.add(fifos);
		this.add(Box.createGlue());
		this.add(checkboxpanel);
	}
	
	public void updateMegaProperty(MegaPropertyEvent e)
	{}
	
	public void updateLabels()
	{
		// TX shows "Empty Threshold"; any other bus direction shows "Full Threshold".
		if (MileVik_2.busDirection.getValue() == BusDirectionEnum.TX) {
			labels[0].setText("Empty Threshold");
		} else {
			labels[0].setText("Full Threshold");
		}

	}

}
