/*
 * Builds the bus width page: a combo box for the A bus width on the left, and on the right the B
 * interface table above a common clock and reset check box. Each control is bound to its MileVik_2
 * property as the fields initialise, so the page keeps no values of its own. createBTableScroll is
 * static and is also called by PosphyPage4, so both pages give their B tables the same B1..B8 row
 * header.
 */
package Pages;

import Enums.BusWidthEnum;

import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.JWizardPage;

import MileVik.ComboEnumUI;
import MileVik.DefBooleanUI;
import MileVik.MileVik_2;

import TalvaRa.TalvaRa_2;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;

import misc.TableRowHeaderRenderer;

/**
 * Page for the bus widths of the A and B interfaces and the clock of each B interface.
 */
public class PosphyPage3
	extends JWizardPage
{
	/**
	 * [0] names BusWidthEnum values and [1] ClockSelectionEnum values, each indexed by value().
	 * The B table reads them by column.
	 */
	public static String[][] prettyNames = {
		{"8", "16", "32", "64"},
		{"A clock, no FIFO", "A clock", "B clock"}};

	/**
	 * prettyNames[0] is indexed by BusWidthEnum value(), so its order must follow
	 * BusWidthEnum.elements or the labels name the wrong widths.
	 */
	private ComboEnumUI aBusWidth =
		new ComboEnumUI(BusWidthEnum.elements, prettyNames[0], MileVik_2.aBusWidth);
	private DefBooleanUI commonBClkAndReset =
		new DefBooleanUI("Common B clock and reset", MileVik_2.commonBClkAndReset);

	InterfaceSettingsTable table = new InterfaceSettingsTable(new InterfaceSettingsTableModel());
	private JPanel left = new JPanel();
	private JPanel right = new JPanel();
	private JPanel main = new JPanel();

	public PosphyPage3(String pageID)
	{
		super(pageID);
		main.setBorder(BorderFactory.createTitledBorder("Interface Settings"));
		main.setLayout(new BoxLayout(main, BoxLayout.X_AXIS));
		left.setLayout(new BoxLayout(left, BoxLayout.Y_AXIS));
		right.setLayout(new BoxLayout(right, BoxLayout.Y_AXIS));

		JPanel aPanel = new JPanel();
		aPanel.setBorder(BorderFactory.createTitledBorder("A Bus Width"));
		aPanel.add(aBusWidth.getComponent());
		left.add(Box.createGlue());
		left.add(aPanel);
		left.add(Box.createGlue());

		// The scroll pane, not the bare table, is added, so the table gets its row header and
		// titled border.
		right.add(createBTableScroll(table, "B Interfaces"));
		right.add(commonBClkAndReset.getComponent());

		main.add(left);
		main.add(Box.createHorizontalStrut(20));
		main.add(right);
		this.add(main);
		JLabel label = new JLabel("Press F1 for help.");
		label.setForeground(CnxGlobal.TEAL);
		this.add(label);
		main.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
		label.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
	}

	/**
	 * Wraps a B table in a titled scroll pane with the B1..B8 row header beside its rows.
	 */
	static JScrollPane createBTableScroll(JTable table, String title)
	{
		ListModel rowHeaderModel = new AbstractListModel()
		{
		    // The header always lists eight labels, whatever number of rows the table model
		    // reports.
		    final String[] headers = {"B1", "B2", "B3", "B4", "B5", "B6", "B7", "B8"};

		    public int getSize()
		    {
		        return headers.length;
		    }
		    public Object getElementAt(int index)
		    {
		        return headers[index];
		    }
		};
		JList rowHeader = new JList(rowHeaderModel);
		rowHeader.setFixedCellWidth(25);
		// Fixed cell height is copied once from the table, so label n sits level with row n only
		// while the table keeps that row height.
		rowHeader.setFixedCellHeight(table.getRowHeight());
		rowHeader.setCellRenderer(new TableRowHeaderRenderer(table));
		JScrollPane scroll = new JScrollPane(table);
		// As the row header view, the list scrolls vertically with the table but stays fixed when
		// the table scrolls sideways.
		scroll.setRowHeaderView(rowHeader);
		scroll.setBorder(BorderFactory.createTitledBorder(title));
		return scroll;
	}

	protected boolean onInitialize()
	{
		return true;
	}
	public boolean onPageDisplayed()
	{
		// onWizardHelp is called only when the help frame exists and is visible, so showing this
		// page never opens help by itself.
		if(TalvaRa_2.wizard.helpFrame != null &&
		TalvaRa_2.wizard.helpFrame.isVisible())
			TalvaRa_2.wizard.onWizardHelp("");
		return true;
	}
}
