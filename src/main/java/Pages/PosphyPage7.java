/*
 * Builds a grid with one row per B port, each holding a B label and two check boxes bound to that
 * port's bNoFifos and bAddConvBs properties.
 */
package Pages;

import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.JWizardPage;

import MileVik.DefBooleanUI;
import MileVik.MileVik_2;

import TalvaRa.GlobalConstants;
import TalvaRa.TalvaRa_2;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Page with a "No FIFO" and an "Add B converter" check box for each B interface. The properties
 * clear each other, and enable them for the B interfaces that may use them.
 */
public class PosphyPage7
	extends JWizardPage
{
	private DefBooleanUI[] noFifos = new DefBooleanUI[GlobalConstants.MAX_B_PORTS];
	private DefBooleanUI[] addConvBs = new DefBooleanUI[GlobalConstants.MAX_B_PORTS];
	private JPanel main = new JPanel();

	public PosphyPage7(String pageID)
	{
		super(pageID);
		main.setBorder(BorderFactory.createTitledBorder("B Interface FIFOs and Converters"));
		// MAX_B_PORTS rows of three columns with a 10-pixel horizontal gap; every port gets a row,
		// however many are in use.
		main.setLayout(new GridLayout(GlobalConstants.MAX_B_PORTS, 3, 10, 0));
		for (int i = 0; i < GlobalConstants.MAX_B_PORTS; i++)
		{
			// Array index i serves port B(i + 1), matching the label added below and the property
			// array index.
			noFifos[i] = new DefBooleanUI("No FIFO", MileVik_2.bNoFifos[i]);
			addConvBs[i] = new DefBooleanUI("Add B converter", MileVik_2.bAddConvBs[i]);
			main.add(new JLabel("B" + (i + 1)));
			main.add(noFifos[i].getComponent());
			main.add(addConvBs[i].getComponent());
		}
		this.add(main);
		JLabel label = new JLabel("Press F1 for help.");
		label.setForeground(CnxGlobal.TEAL);
		this.add(label);
		main.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
		label.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
	}
	protected boolean onInitialize()
	{
		return true;
	}
	/**
	 * Refreshes help only if its frame is already showing.
	 */
	public boolean onPageDisplayed()
	{
		if(TalvaRa_2.wizard.helpFrame != null &&
		TalvaRa_2.wizard.helpFrame.isVisible())
			TalvaRa_2.wizard.onWizardHelp("");
		return true;
	}
}
