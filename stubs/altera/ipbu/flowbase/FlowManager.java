/*
 * Stand-in for the wizard host's flow manager (the host can't be had): where the project and the
 * core lie, and the end of the process. The project is the CNX file's folder and the netlist top
 * its base name; the core is the jar (or classes folder) this program runs from, and its lib
 * directory is the folder that holds it, where the build puts posphy.sdc.
 */
package altera.ipbu.flowbase;

import java.io.File;
import java.net.URISyntaxException;

public class FlowManager
{
	private File cnxFile;
	private final ApplicationResourceManager resources = new ApplicationResourceManager();

	public void setCnxFile(File file)
	{
		cnxFile = file.getAbsoluteFile();
	}

	public String getProjectDirectory()
	{
		return cnxFile.getParent();
	}

	public String getNetlistTop()
	{
		return cnxFile.getName().replaceFirst("\\.[^.]*$", "");
	}

	public String getCoreDirectory()
	{
		return coreLocation().getParent();
	}

	public String getCoreName()
	{
		return coreLocation().getName().replaceFirst("\\.jar$", "");
	}

	public String getLibDirectory()
	{
		return getCoreDirectory();
	}

	public String getQuartusRootDir()
	{
		return System.getenv("QUARTUS_ROOTDIR");
	}

	public ApplicationResourceManager getApplicationResourceManager()
	{
		return resources;
	}

	public void terminate(int status)
	{
		System.exit(status);
	}

	private File coreLocation()
	{
		try
		{
			return new File(FlowManager.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		}
		catch (URISyntaxException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
