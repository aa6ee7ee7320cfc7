/*
 * Stand-in for the wizard host's shared objects (the host can't be had): the flow manager, the
 * netlist and the files the flow plug-ins generate, which the wizard prints at generate.
 */
package altera.ipbu.flowbase;

import altera.ipbu.flowbase.netlist.legacy.NetlistWriteableFileInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IPTBSharedObjects
{
	private final FlowManager flowManager = new FlowManager();
	private final Netlist netlist = new Netlist();
	private final Map<String, String> generateTimeFiles = new LinkedHashMap<String, String>();

	public FlowManager getFlowManager()
	{
		return flowManager;
	}

	public Netlist getNetlist()
	{
		return netlist;
	}

	public void addGenerateTimeFile(String name, String description)
	{
		generateTimeFiles.put(name, description);
	}

	public Map<String, String> getGenerateTimeFiles()
	{
		return generateTimeFiles;
	}

	/**
	 * The netlist; its file section lists the files the core adds to it.
	 */
	public static class Netlist implements NetlistWriteableFileInterface
	{
		private final List<String> files = new ArrayList<String>();

		public Object getFileSection()
		{
			return this;
		}

		public void addFile(String name, int type)
		{
			files.add(name);
		}

		public List<String> getFiles()
		{
			return files;
		}
	}
}
