/*
 * Stand-in for the wizard host's flow plug-in base (the host can't be had). At generate the wizard
 * runs each plug-in named on its command line through run: initialize, prepare, start, stop,
 * uninitialize.
 */
package altera.ipbu.flowbase.plugin;

import altera.ipbu.flowbase.ApplicationResourceManager;
import altera.ipbu.flowbase.FlowManager;
import altera.ipbu.flowbase.IPTBSharedObjects;

public abstract class BasePluginWorkerObject
{
	private IPTBSharedObjects objects;

	public void run(IPTBSharedObjects shared) throws Exception
	{
		objects = shared;
		plugin_initialize();
		plugin_prepare();
		plugin_start();
		plugin_stop();
		plugin_uninitialize();
	}

	protected FlowManager FLOW_MANAGER()
	{
		return objects.getFlowManager();
	}

	protected IPTBSharedObjects OBJBASE()
	{
		return objects;
	}

	protected ApplicationResourceManager APP_RESOURCE()
	{
		return objects.getFlowManager().getApplicationResourceManager();
	}

	/**
	 * Records the files the plug-in generates.
	 */
	protected IPTBSharedObjects PLUGIN_MANAGER()
	{
		return objects;
	}

	protected abstract void plugin_initialize() throws Exception;

	protected abstract void plugin_prepare() throws Exception;

	protected abstract void plugin_start() throws Exception;

	protected abstract void plugin_stop() throws Exception;

	protected abstract void plugin_uninitialize() throws Exception;
}
