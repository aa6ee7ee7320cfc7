/*
 * Builds the parity page: a two-by-two grid for interface A beside the B parity table, wrapped by
 * PosphyPage3.createBTableScroll. The controls are bound to MileVik_2 properties as the fields
 * initialise.
 */
package Pages;

import Enums.ParityModeEnum;

import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.JWizardPage;

import MileVik.ComboEnumUI;
import MileVik.DefBooleanUI;
import MileVik.MileVik_2;

import TalvaRa.TalvaRa_2;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Page for the parity of the A interface and of each B interface.
 */
public class PosphyPage4
	extends JWizardPage
{
	/**
	 * One name per ParityModeEnum value, indexed by value().
	 */
	public static String[] prettyNames = {
		"None", "Odd", "Even", "Pass through", "Error", "Generate odd", "Generate even"};

	/**
	 * prettyNames is indexed by ParityModeEnum value(), so its order must match
	 * ParityModeEnum.elements.
	 */
	private ComboEnumUI aParityMode =
		new ComboEnumUI(ParityModeEnum.elements, prettyNames, MileVik_2.aParityMode);
	private DefBooleanUI aParErrOnErrPin =
		new DefBooleanUI("Parity error on error pin", MileVik_2.aParErrOnErrPin);

	ParitySettingsTable table = new ParitySettingsTable(new ParitySettingsTableModel());
	private JPanel left = new JPanel();
	private JPanel main = new JPanel();

	public PosphyPage4(String pageID)
	{
		super(pageID);
		main.setBorder(BorderFactory.createTitledBorder("Parity"));
		main.setLayout(new BoxLayout(main, BoxLayout.X_AXIS));
		left.setLayout(new GridLayout(2, 2, 5, 5));
		left.setBorder(BorderFactory.createTitledBorder("A Interface"));
		left.add(new JLabel("Parity Mode"));
		left.add(aParityMode.getComponent());
		// Empty label fills the grid cell under the Parity Mode label, so the check box lands in
		// the second column.
		left.add(new JLabel(""));
		left.add(aParErrOnErrPin.getComponent());
		// Capping the maximum size at the preferred size stops the X-axis BoxLayout of main
		// stretching the grid.
		left.setMaximumSize(left.getPreferredSize());

		main.add(left);
		main.add(Box.createHorizontalStrut(20));
		main.add(PosphyPage3.createBTableScroll(table, "B Interfaces"));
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
	public boolean onPageDisplayed()
	{
		// Refreshes help only if its frame is already showing.
		if(TalvaRa_2.wizard.helpFrame != null &&
		TalvaRa_2.wizard.helpFrame.isVisible())
			TalvaRa_2.wizard.onWizardHelp("");
		return true;
	}
}
