/*
 * Builds the interface type page, with a radio group on the left bound to the Interface A type
 * property and a B interface table on the right. The table rows carry "B1" to "B8" labels in a row
 * header. The static block fills a shared table that maps each interface type constant to a short
 * display name. When the page is shown, it refreshes an open help frame the same way the other
 * pages do.
 */
package Pages;

import Enums.InterfaceTypeEnum;

import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.JWizardPage;

import MileVik.ComboEnumUI;
import MileVik.MileVik_2;
import MileVik.RadioNoGreyEnumUI;

import TalvaRa.GlobalConstants;
import TalvaRa.TalvaRa_2;

import java.util.Hashtable;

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

public class PosphyPage2
	extends JWizardPage
{
	/**
	 * Paired by position with InterfaceTypeEnum.elements; the six labels give the full radio
	 * captions, while prettyNamesHashtable holds the shorter names.
	 */
	private static final String[] aLabels = new String[]{
									"POS-PHY Level 3 Link Layer",
									"POS-PHY Level 3 PHY Layer",
								    "POS-PHY Level 2 Link Layer",
									"POS-PHY Level 2 PHY Layer",
									"Atlantic Master",
									"Atlantic Slave"};
	/**
	 * Raw, public and static, so any class can read it. It is filled once in the static block
	 * below before any page exists.
	 */
	public static final Hashtable prettyNamesHashtable = new Hashtable();
	
	private RadioNoGreyEnumUI aPort = 
		new RadioNoGreyEnumUI(InterfaceTypeEnum.elements,
							  aLabels,
							  MileVik_2.aInterfaceType);
	private ComboEnumUI[] bPorts = new ComboEnumUI[GlobalConstants.MAX_B_PORTS];
	
	private JPanel aComponent = (JPanel) aPort.getComponent();

	InterfaceTable table = new InterfaceTable(new InterfaceTableModel());
	private JPanel left = new JPanel();
	private JPanel right = new JPanel();
	private JPanel main = new JPanel();

	static
	{
	
		prettyNamesHashtable.put(
			InterfaceTypeEnum.PL3_LNK, "PL3 Link Layer");
		prettyNamesHashtable.put(
			InterfaceTypeEnum.PL3_PHY, "PL3 PHY Layer");
		prettyNamesHashtable.put(
			InterfaceTypeEnum.PL2_LNK, "PL2 Link Layer");
		prettyNamesHashtable.put(
			InterfaceTypeEnum.PL2_PHY, "PL2 PHY Layer");
		prettyNamesHashtable.put(
			InterfaceTypeEnum.ATL_MST, "Atlantic Master");
		prettyNamesHashtable.put(
			InterfaceTypeEnum.ATL_SLV, "Atlantic Slave");

	}
	public PosphyPage2(String pageID)
	{
		super(pageID);
		main.setBorder(BorderFactory.createTitledBorder("Interface Type"));
		main.setLayout(new BoxLayout(main, BoxLayout.X_AXIS));
		left.setLayout(new BoxLayout(left, BoxLayout.Y_AXIS));
		right.setLayout(new BoxLayout(right, BoxLayout.Y_AXIS));
		left.add(Box.createGlue());
		left.add(aPort.getComponent());
		left.add(Box.createGlue());
		aComponent.setBorder(BorderFactory.createTitledBorder("A Interface"));
		// Equal preferred, minimum and maximum widths lock the first column at 130 pixels. With
		// auto-resize turned off, neither the user nor the layout can change that width.
		table.getColumn(table.getColumnName(0)).setPreferredWidth(130);
		table.getColumn(table.getColumnName(0)).setMaxWidth(130);
		table.getColumn(table.getColumnName(0)).setMinWidth(130);
		table.getTableHeader().setReorderingAllowed(false);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The row header is a separate list and does not read the table model, so its eight fixed
		// labels only line up with the table while the table has eight rows.
		ListModel rowHeaderModel = new AbstractListModel()
		{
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
		// Using the table's row height makes each header cell line up with its table row.
		rowHeader.setFixedCellHeight(table.getRowHeight());
		rowHeader.setCellRenderer(new TableRowHeaderRenderer(table));
		JScrollPane scroll = new JScrollPane(table){};
		scroll.setRowHeaderView(rowHeader); 
		scroll.setBorder(BorderFactory.createTitledBorder("B Interfaces"));
		right.add(scroll);
		main.add(left);
		main.add(Box.createHorizontalStrut(20));
		main.add(right);
		this.add(main);
		JLabel label = new JLabel("Press F1 for help.");
		label.setForeground(CnxGlobal.TEAL);
		this.add(label);
		// In BoxLayout, giving both children the same alignment keeps them in line with each
		// other.
		main.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
		label.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
	}
	/**
	 * Nothing needs preparing here, so initialization always succeeds.
	 */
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
