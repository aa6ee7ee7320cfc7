/*
 * Builds the first wizard page, which lets the user pick the Interface A bus direction through
 * radio buttons bound to the shared bus direction property. It also shows the B port count control
 * and a help hint. When the page is initialized, it registers three VHDL files with the netlist.
 * When the page is shown, it refreshes the help window if that window is open.
 */
package Pages;

import Enums.BusDirectionEnum;

import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.JWizardPage;

import MileVik.MileVik_2;
import MileVik.RadioEnumUI;

import TalvaRa.TalvaRa_2;

import altera.ipbu.flowbase.netlist.legacy.NetlistWriteableFileInterface;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PosphyPage1 
	extends JWizardPage 
{
	/**
	 * Paired by position with BusDirectionEnum.elements when the radio buttons are built.
	 */
	private static String[] busDirLabels = 
		{"Source", "Sink"};
	private RadioEnumUI busDir;
	private BPortCountUI bpc;
	private boolean firstTime = true;

	/**
	 * Shared by every instance and used for each 10-pixel vertical gap.
	 */
	private static Dimension vgap = new Dimension(0, 10); 
	
	public PosphyPage1(String pageID)
	{
		super(pageID);
		this.add(Box.createVerticalStrut(40));

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setBorder(BorderFactory.createTitledBorder("Architecture Options"));
		
		this.add(mainPanel);
		
		JPanel bdPanel = new JPanel();
		bdPanel.setLayout(new BoxLayout(bdPanel, BoxLayout.X_AXIS));
		bdPanel.setBorder(BorderFactory.createTitledBorder("Interface A Bus Direction"));
		mainPanel.add(bdPanel);

		this.busDir = new RadioEnumUI(
			BusDirectionEnum.elements,
			busDirLabels,
			MileVik_2.busDirection);
		bdPanel.add(Box.createGlue());
		bdPanel.add(this.busDir.getComponent());
		bdPanel.add(Box.createGlue());

		mainPanel.add(Box.createRigidArea(vgap));
		this.bpc = new BPortCountUI();
		mainPanel.add(bpc);
		mainPanel.add(Box.createRigidArea(vgap));

		// Together with the strut just above, this leaves a 20-pixel gap below the port count
		// control.
		mainPanel.add(Box.createRigidArea(vgap));
		JLabel label = new JLabel("Press F1 for help.");
		// The hint goes on the page itself, below the bordered panel, not inside mainPanel.
		this.add(label);
		label.setForeground(CnxGlobal.TEAL);
		bdPanel.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		bpc.setAlignmentX(JComponent.CENTER_ALIGNMENT);
	}
	protected boolean onInitialize()
	{
		// Any exception from addFile is caught and ignored, so this method returns true even if
		// registration fails.
		NetlistWriteableFileInterface fileSection = (NetlistWriteableFileInterface) getIPTBSharedObjects().getNetlist().getFileSection();
		try
		{
			fileSection.addFile("auk_pac_gen_if.vhd", 1);
			fileSection.addFile("auk_pac_functions.vhd", 1);
			fileSection.addFile("auk_pac_components.vhd", 1);
		} catch(Exception ex) {}
		return true;
	}
	public boolean onPageDisplayed()
	{
		// Only a help frame that is already open is redirected to this page; a closed or null
		// frame is left alone.
		if(TalvaRa_2.wizard.helpFrame != null &&
		TalvaRa_2.wizard.helpFrame.isVisible())
			TalvaRa_2.wizard.onWizardHelp("");
		return true;
	}

}
