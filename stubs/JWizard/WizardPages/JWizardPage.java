/*
 * Stand-in for the wizard host's JWizardPage (the host can't be had): one page of the wizard, its
 * controls laid out top to bottom.
 */
package JWizard.WizardPages;

import JWizard.Main.JWizardClass;

import altera.ipbu.flowbase.IPTBSharedObjects;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class JWizardPage extends JPanel
{
	private final String pageID;

	public JWizardPage(String pageID)
	{
		this.pageID = pageID;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public String getPageID()
	{
		return pageID;
	}

	/**
	 * Lets the wizard frame, in another package, run onInitialize.
	 */
	public boolean initializePage()
	{
		return onInitialize();
	}

	protected boolean onInitialize()
	{
		return true;
	}

	public boolean onPageDisplayed()
	{
		return true;
	}

	public IPTBSharedObjects getIPTBSharedObjects()
	{
		return JWizardClass.getIPTBSharedObjects();
	}
}
