/*
 * Stand-in for the wizard host's netlist file section (the host can't be had): the files the core
 * adds to the netlist.
 */
package altera.ipbu.flowbase.netlist.legacy;

public interface NetlistWriteableFileInterface
{
	public void addFile(String name, int type);
}
