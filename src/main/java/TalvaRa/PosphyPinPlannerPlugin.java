package TalvaRa;

import Enums.BusDirectionEnum;
import Enums.InterfaceTypeEnum;

import MileVik.MileVik_2;

import altera.ipbu.flowbase.StaticValues;
import altera.ipbu.flowbase.plugin.BasePluginWorkerObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/*
This Plugin is used to :
1. copy ppx and sdc files from jar
2. create:
 - ppf file
 - ppx file (renamed posphy.ppx)
 */
public class PosphyPinPlannerPlugin extends BasePluginWorkerObject
{
    /**
     * Order matters. The template ppx is copied out of the jar, renamed to <top>.ppx and
     * referenced by the new ppf. writePPX then fills it, and only after that is the sdc copied.
     */
    protected void plugin_start() throws Exception
    {

	////////////////////// START MOVE VERSION SPECIFIC CONTENT OF JAR FILE TO PROJECT DIR ////////////////////////
	File projectDir = new File(FLOW_MANAGER().getProjectDirectory());
	
	// The pin planner block name depends on the bus direction and the A interface type.
	String text = MileVik_2.busDirection.getValue().toString();
	System.out.println("FROM plugin_start() " + "busDirection : " + text);

	text = MileVik_2.aInterfaceType.getValue().toString();
	System.out.println("FROM plugin_start() " + "InterfaceType : " + text);
	
	// Any direction other than TX gives "sink".
	String sTxRx = ((MileVik_2.busDirection.getValue() == BusDirectionEnum.TX ? "source" : "sink"));
	// Any interface type not listed falls through to "pl3_phy". Example: TX with PL3_LNK gives the
	// block name "pl3_link_source".
	String sInterfaceType = (((MileVik_2.aInterfaceType.getValue() ==
	InterfaceTypeEnum.PL2_LNK) ? "pl2_link" : 
	((MileVik_2.aInterfaceType.getValue() ==
	InterfaceTypeEnum.PL2_PHY) ? "pl2_phy" : 
	((MileVik_2.aInterfaceType.getValue() ==
	InterfaceTypeEnum.PL3_LNK) ? "pl3_link" : "pl3_phy"))));
	String sBlockName = sInterfaceType + "_" + sTxRx;
	
	// Copy ppx file(s) from jar to local directory
	JarFile jfile = OBJBASE().getFlowManager().getApplicationResourceManager().getJarFileObject(OBJBASE().getFlowManager().getCoreDirectory() + "/" + OBJBASE().getFlowManager().getCoreName() + ".jar");
	
	// Only copy ppx file ...
	String szFilename = "TalvaRa/" + GlobalConstants.PIN_PLANNER_FILE_ID; //<< Will match all posphy ppx files ...
	// Without the jar nothing is copied, and the rename below has no freshly copied posphy.ppx to
	// move.
	if (jfile != null)
	{
	    Enumeration myenum = jfile.entries();
	    while (myenum.hasMoreElements())
	    {
		JarEntry jent = (JarEntry)myenum.nextElement();
		// This is a prefix test, so any entry whose name starts with this path is copied. Entries
		// that yield a blank file name are skipped.
		if (jent.getName().startsWith(szFilename))
		{
		    String sFileName = StaticValues.getFullFileName(jent.getName());
		    if (sFileName != null && sFileName.trim().length() > 0)
		    {
			StaticValues.serializeBuffer(APP_RESOURCE().getResourceFromJar(jent.getName()), projectDir.getAbsolutePath() + "/" + sFileName);
		    }
		}
	    }
	}
	////////////////////// END MOVE VERSION SPECIFIC CONTENT OF JAR FILE TO PROJECT DIR ////////////////////////
	
	
	////////////////////// START RENAME PPX FILE AND PRODUCE PPF FILE ////////////////////////
	File source = new File(projectDir, GlobalConstants.PIN_PLANNER_FILE_ID);  
	// The netlist top name is the base of the ppx, ppf and sdc names here and of the names
	// registered in plugin_prepare, so they must stay the same.
	File destination = new File(projectDir, FLOW_MANAGER().getNetlistTop() + ".ppx");  
	// A ppx left by an earlier run is deleted first, as a rename onto an existing file can fail.
	destination.delete();
	source.renameTo(destination);  

	// Create ppf file locations
	FileWriter lineWriter = new FileWriter(new File(projectDir.getAbsolutePath(), FLOW_MANAGER().getNetlistTop() + ".ppf"), false);
	// The writer was opened with append false, so each run replaces the ppf. fileref is relative,
	// so the ppf and ppx must share a directory. For top "my_core" and a PL2 PHY sink the tag is
	// <pinplan blockname="pl2_phy_sink" fileref="./my_core.ppx"/>.
	lineWriter.write("<?xml version=\"1.0\"?>" + StaticValues.NL);
			
	/*************************************************************
 // XML Schema description of <pinplan> tag
 *************************************************************
 <xs:element name="pinplan">
 <xs:complexType>
 <xs:attribute name="blockname" type="xs:SHORT"/>
 <xs:attribute name="fileref" type="xs:string"/>
 </xs:complexType>
 </xs:element>
	 *************************************************************/
	lineWriter.write("<pinplan" + " blockname=\"" + sBlockName + "\" fileref=\"./" + FLOW_MANAGER().getNetlistTop() + ".ppx" + "\"/>" + StaticValues.NL);
	
	lineWriter.flush();
	lineWriter.close();
	////////////////////// END RENAME PPX FILE AND PRODUCE PPF FILE ////////////////////////
	
	// Add pins - i.e. record what the user just selected for the remote info stuff.
	PosphyCnxManager pcm = new PosphyCnxManager();
	// This writes into the renamed file, so it must come after renameTo.
	pcm.writePPX(destination.getAbsolutePath());
	
	// Copy SDC file to local directory
	fileCopy(FLOW_MANAGER().getLibDirectory() + File.separator + "posphy.sdc",
		projectDir + File.separator + FLOW_MANAGER().getNetlistTop() + ".sdc");
    }
    
    /**
     * Copies byte by byte through buffered streams. An IOException is printed, not thrown, so a
     * missing posphy.sdc does not stop plugin_start.
     */
    private void fileCopy(String from, String to)
    {
	try (BufferedInputStream inStream =  new BufferedInputStream(new FileInputStream( from )); // create input stream
	     BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream( to ))) // create output stream
	    {
		int c;
		while ((c = inStream.read()) != -1)
		    {
			outStream.write(c);
		    }// end while
	    }
	catch (IOException e) { System.err.println( e.toString() ); }
    }// end fileCopy( String, String )    

    protected void plugin_initialize() throws Exception
    {
    }
    
    protected void plugin_prepare() throws Exception
    {
	// Register the generated Quartus PPX & PPF files
	PLUGIN_MANAGER().addGenerateTimeFile(FLOW_MANAGER().getNetlistTop() + ".ppx", GlobalConstants.PIN_PLANNER_MASTER_DESCRIPTION.replaceAll("<variation_name>", FLOW_MANAGER().getNetlistTop()));
	// This description is added as is. Only the ppx description has its placeholder substituted.
	PLUGIN_MANAGER().addGenerateTimeFile(FLOW_MANAGER().getNetlistTop() + ".ppf", GlobalConstants.PIN_PLANNER_USER_VARIATION_DESCRIPTION);
    }
    
    protected void plugin_uninitialize() throws Exception
    {
    }
    
    /**
     * Windows is matched by prefix, Linux and SunOS exactly. Any other system gets the root plus
     * trailing separator only. On Windows the result is "<root>\bin".
     */
    private String getQuartusBin()
    {
	String path = null;
	String os = System.getProperty("os.name").toLowerCase();

	// Get quartus executable directory
	try
	    {
		path = FLOW_MANAGER().getQuartusRootDir() + File.separator;
	    } catch (Exception e) { e.printStackTrace(); }

	if (os.startsWith("windows"))
	    {
		path += "bin";
	    }
	else if (os.equals("linux"))
	    {
		path += "linux";
	    }
	else if (os.equals("sunos"))
	    {
		path += "solaris";
	    }

	return path;
    }

    protected void plugin_stop()
    {
    }
}
