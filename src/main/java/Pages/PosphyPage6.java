/*
 * Builds the packet features page: a three-row grid for interface A, holding mode, base address
 * and SX always, beside a TablePanel for the B interfaces. Each A control is bound to its
 * MileVik_2 property as the fields initialise; this page holds no values itself and only lays the
 * controls out.
 */
package Pages;

import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.JWizardPage;

import MileVik.ComboEnumUI;
import MileVik.ComboIntegerUI;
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

import properties.PacketAvailableMode;

/**
 * Page for the packet features: packet available mode, base address and SX always, for the A
 * interface and in a table for the B interfaces.
 */
public class PosphyPage6
	extends JWizardPage
{
	/**
	 * One name per PacketAvailableModeEnum value, indexed by value().
	 */
	public static String[] prettyNames = {
		"Direct SPHY", "Direct MPHY", "Polled", "Polled, no STPA"};

	/**
	 * prettyNames must follow PacketAvailableModeEnum.elements, since each name is looked up by
	 * value().
	 */
	private ComboEnumUI aPacketAvailableMode =
		new ComboEnumUI(PacketAvailableMode.PacketAvailableModeEnum.elements,
						prettyNames,
						MileVik_2.aPacketAvailableMode);
	/**
	 * Lists the addresses that the range set by ABaseAddress allows.
	 */
	private ComboIntegerUI aBaseAddress =
		new ComboIntegerUI(new Integer[] {new Integer(0)}, MileVik_2.aBaseAddress);
	private DefBooleanUI aSxAlways = new DefBooleanUI("SX Always", MileVik_2.aSxAlways);

	/**
	 * bPanel is added as it is, with no title or row header from createBTableScroll, unlike the B
	 * tables of pages 3 and 4.
	 */
	private TablePanel bPanel = new TablePanel();
	private JPanel left = new JPanel();
	private JPanel main = new JPanel();

	public PosphyPage6(String pageID)
	{
		super(pageID);
		main.setBorder(BorderFactory.createTitledBorder("Packet Features"));
		main.setLayout(new BoxLayout(main, BoxLayout.X_AXIS));

		// The grid fills row by row, so the order of the add calls below decides which label pairs
		// with which control.
		left.setLayout(new GridLayout(3, 2, 5, 5));
		left.setBorder(BorderFactory.createTitledBorder("A Interface"));
		left.add(new JLabel("Packet Available Mode"));
		left.add(aPacketAvailableMode.getComponent());
		left.add(new JLabel("Base Address"));
		left.add(aBaseAddress.getComponent());
		left.add(new JLabel(""));
		left.add(aSxAlways.getComponent());
		// Capping the maximum at the preferred size keeps main's X-axis BoxLayout from stretching
		// the grid.
		left.setMaximumSize(left.getPreferredSize());

		main.add(left);
		main.add(Box.createHorizontalStrut(20));
		main.add(bPanel);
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
		if(TalvaRa_2.wizard.helpFrame != null &&
		TalvaRa_2.wizard.helpFrame.isVisible())
			TalvaRa_2.wizard.onWizardHelp("");
		return true;
	}
}
