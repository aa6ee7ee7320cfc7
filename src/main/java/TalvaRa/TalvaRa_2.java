/*
 * Runs the POS-PHY parameter wizard as seven pages plus a block symbol, with F1 and onWizardHelp
 * showing a per-page HTML help frame. Each init brings MileVik_2 properties to a legal state only
 * on the first pass, refreshes them, then reads the CNX file through the shared cnxManager.
 * PerformFinalCNXChanges writes the CNX sections in a fixed order and logs adjusted generics to a
 * text file. onEndWizard sets bReInitialization so that a later init skips the legal-state reset.
 */
package TalvaRa;

import JWizard.Main.JWizardClass;

import MileVik.MileVik_2;

import Pages.PosphyPage1;
import Pages.PosphyPage2;
import Pages.PosphyPage3;
import Pages.PosphyPage4;
import Pages.PosphyPage5;
import Pages.PosphyPage6;
import Pages.PosphyPage7;

import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

// Use the KeyEventDispatcher ...
public class TalvaRa_2 extends JWizardClass implements KeyEventDispatcher
{
	public final static String WIZARD_NAME_STRING = "POS-PHY Level 2 and 3 Compiler v0.5";
	
	boolean helpIsShowing = false;
	/**
	 * Built on the first help request and reused afterwards; its content is replaced each time.
	 */
	public JFrame helpFrame = null;

	public static TalvaRa_2 wizard;
	public PosphySymbol symbol = new PosphySymbol();

	/**
	 * One manager shared by all instances: it reads the CNX file on init and writes it on finish.
	 */
	public final static PosphyCnxManager cnxManager = new PosphyCnxManager();

	/**
	 * Stays false until the first onEndWizard, and gates initialiseToLegalState in onInitWizard.
	 */
	public static boolean bReInitialization = false;

	public static PosphyPage1 page1;
	public static PosphyPage2 page2;
	public static PosphyPage3 page3;
	public static PosphyPage4 page4;
	public static PosphyPage5 page5;
	public static PosphyPage6 page6;
	public static PosphyPage7 page7;
	

	////////////////////// IPBU PLUGIN STATIC HEADER ///////////////////////
	public static void main(String argv[])
	{
		// A construction failure prints the trace and ends the process with status 1; iptb_main
		// instead passes the exception to its caller.
		try { wizard = new TalvaRa_2(argv); }
		catch (Exception e) { e.printStackTrace(); System.exit(1); }
	}
	public static JWizardClass iptb_main(String[] args) throws Exception
	{
		return new TalvaRa_2(args);
	}
	////////////////////// IPBU PLUGIN STATIC HEADER ///////////////////////

	private TalvaRa_2(String argv[]) throws Exception
	{
		super(WIZARD_NAME_STRING);
		wizard = this;

		// The dispatcher sees key events from every window of this focus manager, which is how F1
		// reaches help from any page.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
		
		// Each page is kept in its static field as it is added, so onWizardHelp can test which one
		// is showing.
		addWizardPage( page1 = new PosphyPage1("Page1"));
		addWizardPage( page2 = new PosphyPage2("Page2"));
		addWizardPage( page3 = new PosphyPage3("Page3"));
		addWizardPage( page4 = new PosphyPage4("Page4"));
		addWizardPage( page5 = new PosphyPage5("Page5"));
		addWizardPage( page6 = new PosphyPage6("Page6"));
		addWizardPage( page7 = new PosphyPage7("Page7"));
		
		
		setWizardSymbol(symbol);

		startWizard(argv);
	}

	protected boolean onCancelButtonPressed()
	{
		int retval = JOptionPane.showConfirmDialog(null, "This will exit IPToolbench, do you wish to continue?", "Exit", JOptionPane.YES_NO_OPTION);

		// Any answer but Yes, including closing the dialog, keeps the wizard open.
		if (retval != JOptionPane.YES_OPTION) return false;

		JWizardClass.getIPTBSharedObjects().getFlowManager().terminate(2);
		
		return true;
	}
	
	@Override
	protected boolean onInitWizard()
	{
		super.onInitWizard();

		if(!bReInitialization)
		{
            MileVik_2.initialiseToLegalState();
		}

		// These four are refreshed before each entry of mileVik, and all properties are
		// refreshed before the CNX file is read.
		MileVik_2.parityModesAllNone.updateMegaProperty(null);
		MileVik_2.noFifosAllTrue.updateMegaProperty(null);
		MileVik_2.minBFifoSizeProperty.updateMegaProperty(null);
		MileVik_2.maxFifoByteWidthProperty.updateMegaProperty(null);

		for(int i = 0; i < MileVik_2.mileVik.length; ++i)
		{
			MileVik_2.mileVik[i].updateMegaProperty(null);
		}
		
		try
		{
			// Any read failure ends the whole process with status 1.
			cnxManager.readCnxFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.exit(1);
		}
		
		symbol.invalidate();
		
		updateDisplay(false);

		return true;
	}

	protected void PerformFinalCNXChanges()
	{
		try
		{
			// Writes go module, libraries, privates, constants, then ports and connections; a
			// failure in any step skips the rest and the adjustment log, then exits.
			cnxManager.writeModule();
			cnxManager.writeLibraries();
			cnxManager.writePrivates();
			cnxManager.writeConstants();
			cnxManager.writePortsAndConnections();
			
			// Write log of adjusted generics
			createGenericAdjustmentsFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.exit(1);
		}
	}

	@Override
	protected boolean onEndWizard()
	{
		setWizardSymbol(null);
		super.onEndWizard();
		bReInitialization = true;

		return true;
	}

	@Override
	public int getFirstPageOffset()
	{
		return super.getFirstPageOffset();
	}
	
	// Shows the help page for the currently visible wizard page.
	public boolean onWizardHelp(String pageID)
	{
		System.out.println("Help pressed");

		String helpFile;
		// Pages are tested in order, and anything not among the first five falls through, so page
		// 7 showing also gives page6.html.
		if (page1.isShowing()) helpFile = "page1.html";
		else if (page2.isShowing()) helpFile = "page2.html";
		else if (page3.isShowing()) helpFile = "page3.html";
		else if (page4.isShowing()) helpFile = "page4.html";
		else if (page5.isShowing()) helpFile = "page5.html";
		else helpFile = "page6.html";
		// The leading slash makes the lookup absolute, for example /help/page3.html from the
		// classpath root.
		URL url = TalvaRa_2.class.getResource("/help/" + helpFile);
		if (url == null) {
			JOptionPane.showMessageDialog(this,"Cannot find help file: " + helpFile);
			return true;
		}
		
		JEditorPane helpPane=null;
		try {
			// If this fails, helpPane stays null and the frame shows an empty scroll pane.
			// Read in full here: a page set by URL loads on another thread while the frame lays it out.
			JEditorPane pane = new JEditorPane("text/html", "");
			try (InputStream in = url.openStream()) {
				pane.read(in, url);
			}
			helpPane = pane;
			helpPane.setEditable(false);
		} catch (IOException e) {
			System.out.println("Could not find URL: " + url.toString());
		}
		
		if (helpFrame == null) {
			helpFrame = new JFrame("Help");
			helpFrame.setSize(new Dimension(500,550));
			
		}
		// Clearing first stops a repeated request from stacking a second scroll pane.
		helpFrame.getContentPane().removeAll();
		JScrollPane scroll = new JScrollPane(helpPane);
		
		helpFrame.getContentPane().add(scroll);
		helpFrame.setVisible(true);
		
		return true;
	}
	
	public void createGenericAdjustmentsFile() {
		String filename = "generic_adjustments.txt";
		
		String workDirPath = getConfigFilePath();
		
		String workDir = workDirPath;
		// Only one trailing backslash is dropped, so C:\work\ becomes C:\work before the separator
		// and file name are appended.
		if (workDirPath.endsWith("\\")) workDir = workDirPath.substring(0, workDirPath.length()-1);
		
		PrintWriter out;
		try {
			File file = new File(workDir + File.separator + filename);
			file.createNewFile();
			// FileWriter truncates the file, so each run replaces the previous log rather than
			// appending to it.
			out = new PrintWriter(new FileWriter(file));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null,"Cannot open file: " + filename);
			return;
		}
		
		ArrayList list = Generics.genericAdjustmentLog;
		for (int i=0;i<list.size();i++) {
			Generics.GenericAdjustment adj = (Generics.GenericAdjustment) list.get(i);
			// Gives one line per logged adjustment in list order, such as "Generic W was adjusted
			// from 4 to 8."
			String str =  "Generic " + adj.genericName + " was adjusted from " + adj.oldValue + " to " + adj.newValue + ".";
			out.println(str);	
		}
		
		out.close();
		
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) 
	{
			// Acting only on release opens help once per press; returning true consumes F1, and
			// false passes every other key on.
			if(e.getKeyCode() == KeyEvent.VK_F1 && e.getID() == KeyEvent.KEY_RELEASED)
			{
            onWizardHelp("");
				return true;
			}
			return false;
	}
	
	public static String getLibDirectory()
	{
		// In a jar, getPath gives "file:/dir/x.jar!/TalvaRa/TalvaRa.class". Dropping the
		// 32 trailing characters "/TalvaRa/TalvaRa.class" leaves either the classes
		// directory or "/dir/x.jar!", which the jar step cuts back to "/dir". The count depends on
		// the package and class name lengths.
		String path = TalvaRa_2.class.getResource("TalvaRa.class").getPath();
		
		if (path.startsWith("file:")) 
			path = path.substring(5);         
		
		// On Windows a leading slash before the drive is dropped, so /C:/dir becomes C:/dir.
		if ((File.separatorChar != '/') && (path.startsWith("/"))) 
			path = path.substring(1);
		
		// Remove the trailing class file path
		path = path.substring(0,path.length()-32);
		
		// If in jar strip away jar filename and return containing directory
		if (path.indexOf(".jar") != -1) path = path.substring(0, path.lastIndexOf('/')); 
	         
	         return path;
	}
}
