/*
 * Centres, between two glue boxes, a combo box that writes the chosen count into
 * MileVik_2.bPortCount.
 */
package Pages;

import MileVik.ComboIntegerUI;
import MileVik.MileVik_2;

import TalvaRa.GlobalConstants;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel of page 1 that chooses the number of B interfaces, from 1 to MAX_B_PORTS.
 */
class BPortCountUI
	extends JPanel
{
	private ComboIntegerUI count;

	public BPortCountUI()
	{
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.setBorder(BorderFactory.createTitledBorder("Number of B Interfaces"));

		Integer[] numbers = new Integer[GlobalConstants.MAX_B_PORTS];
		for (int i = 0; i < numbers.length; i++)
		{
			// Index i holds i + 1, so the choices run from 1 to MAX_B_PORTS and zero ports cannot
			// be picked.
			numbers[i] = new Integer(i + 1);
		}
		this.count = new ComboIntegerUI(numbers, MileVik_2.bPortCount);

		this.add(Box.createGlue());
		this.add(this.count.getComponent());
		this.add(Box.createGlue());
	}
}
