/*
 * Shared constants: a B port cap that sizes per-port arrays, the pin planner file name matched in
 * the core jar, and descriptions for the generated pin planner files.
 */
package TalvaRa;

public interface GlobalConstants
{
	public final static int MAX_B_PORTS = 8;
	
	public final static String PIN_PLANNER_FILE_ID = "posphy.ppx";
	
	/**
	 * Its <variation_name> placeholder is replaced with the netlist top name when the file is
	 * registered.
	 */
	public final static String PIN_PLANNER_MASTER_DESCRIPTION = "This XML file is a Pin Planner support file that Pin Planner automatically uses. This file must remain in the same directory as the <variation_name>.ppf file.";
	
	public final static String PIN_PLANNER_USER_VARIATION_DESCRIPTION = "This XML file describes the MegaCore pin attributes to the Quartus II Pin Planner. MegaCore pin attributes include pin direction, location, I/O standard assignments, and drive strength. If you launch the MegaWizard outside of the Pin Planner application, you must explicitly load this file to use Pin Planner.";
}
