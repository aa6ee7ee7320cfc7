/*
 * Stand-in for the wizard host's StaticValues (the host can't be had): file helpers for the flow
 * plug-ins.
 */
package altera.ipbu.flowbase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StaticValues
{
	public static final String NL = System.lineSeparator();

	/**
	 * The part of a jar entry's path after the last '/'.
	 */
	public static String getFullFileName(String path)
	{
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static void serializeBuffer(byte[] buffer, String path) throws IOException
	{
		Files.write(Paths.get(path), buffer);
	}
}
