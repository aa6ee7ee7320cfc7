/*
 * Stand-in for the wizard host's JWizardClass (the host can't be had): the wizard frame, with the
 * block symbol on the left, one page at a time, and Help, Cancel, Back, Next and Finish below.
 * startWizard takes the CNX file first, read at start and written at Finish, then the names of the
 * flow plug-in classes that Finish runs.
 */
package JWizard.Main;

import JWizard.Panels.WPanel;
import JWizard.Symbol.JWizardSymbol;
import JWizard.WizardPages.JWizardPage;

import altera.ipbu.flowbase.IPTBSharedObjects;
import altera.ipbu.flowbase.plugin.BasePluginWorkerObject;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class JWizardClass extends JFrame
{
	private static final IPTBSharedObjects sharedObjects = new IPTBSharedObjects();

	private final List<JWizardPage> pages = new ArrayList<JWizardPage>();
	private final CardLayout cards = new CardLayout();
	private final JPanel pagePanel = new JPanel(cards);
	private final JPanel symbolPanel = new JPanel(new BorderLayout());
	private final JButton backButton = new JButton("< Back");
	private final JButton nextButton = new JButton("Next >");
	private JWizardSymbol symbol;
	private File cnxFile;
	private String[] pluginNames;
	private int current;

	public JWizardClass(String title)
	{
		super(title);
	}

	public static IPTBSharedObjects getIPTBSharedObjects()
	{
		return sharedObjects;
	}

	public void addWizardPage(JWizardPage page)
	{
		pages.add(page);
		pagePanel.add(page, page.getPageID());
	}

	public void setWizardSymbol(JWizardSymbol symbol)
	{
		this.symbol = symbol;
		symbolPanel.removeAll();
		if (symbol != null) symbolPanel.add(symbol, BorderLayout.NORTH);
	}

	/**
	 * The folder of the CNX file.
	 */
	public String getConfigFilePath()
	{
		return cnxFile.getParent();
	}

	public int getFirstPageOffset()
	{
		return 0;
	}

	protected boolean onInitWizard()
	{
		return true;
	}

	protected boolean onEndWizard()
	{
		return true;
	}

	protected boolean onCancelButtonPressed()
	{
		return true;
	}

	protected void PerformFinalCNXChanges()
	{
	}

	public boolean onWizardHelp(String pageID)
	{
		return false;
	}

	public void startWizard(String[] args) throws Exception
	{
		cnxFile = new File(args[0]).getAbsoluteFile();
		pluginNames = Arrays.copyOfRange(args, 1, args.length);
		sharedObjects.getFlowManager().setCnxFile(cnxFile);
		WPanel.readCnxFile(cnxFile);

		onInitWizard();
		for (JWizardPage page : pages) page.initializePage();

		JButton help = new JButton("Help");
		help.addActionListener(e -> onWizardHelp(pages.get(current).getPageID()));
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> cancel());
		backButton.addActionListener(e -> showPage(current - 1));
		nextButton.addActionListener(e -> showPage(current + 1));
		JButton finish = new JButton("Finish");
		finish.addActionListener(e -> finish());

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(help);
		buttons.add(cancel);
		buttons.add(backButton);
		buttons.add(nextButton);
		buttons.add(finish);

		symbolPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getContentPane().add(symbolPanel, BorderLayout.WEST);
		getContentPane().add(pagePanel, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				cancel();
			}
		});
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		showPage(getFirstPageOffset());
	}

	/**
	 * Refreshes the symbol, and with pages true repaints the pages too.
	 */
	public void updateDisplay(boolean pages)
	{
		if (symbol != null) symbol.updateDisplay();
		if (pages) pagePanel.repaint();
	}

	public void updateStateDisplay()
	{
		updateDisplay(true);
	}

	private void showPage(int index)
	{
		current = index;
		cards.show(pagePanel, pages.get(index).getPageID());
		backButton.setEnabled(index > 0);
		nextButton.setEnabled(index < pages.size() - 1);
		pages.get(index).onPageDisplayed();
	}

	private void cancel()
	{
		if (onCancelButtonPressed()) close();
	}

	/**
	 * Generate: the final CNX changes, the CNX file, then each flow plug-in in turn.
	 */
	private void finish()
	{
		try
		{
			PerformFinalCNXChanges();
			WPanel.writeCnxFile(cnxFile);
			for (String name : pluginNames)
			{
				((BasePluginWorkerObject)Class.forName(name).getDeclaredConstructor().newInstance()).run(sharedObjects);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Generate failed: " + e);
			return;
		}
		for (String file : sharedObjects.getNetlist().getFiles())
		{
			System.out.println("Netlist file: " + file);
		}
		for (Map.Entry<String, String> file : sharedObjects.getGenerateTimeFiles().entrySet())
		{
			System.out.println("Generated file: " + file.getKey() + " - " + file.getValue());
		}
		onEndWizard();
		close();
	}

	private void close()
	{
		for (Window window : Window.getWindows()) window.dispose();
	}
}
