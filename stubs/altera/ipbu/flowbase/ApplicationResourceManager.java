/*
 * Stand-in for the wizard host's application resource manager (the host can't be had): opens the
 * core jar and reads its entries.
 */
package altera.ipbu.flowbase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;

public class ApplicationResourceManager
{
	private JarFile jar;

	/**
	 * Gives null when no jar lies at the path, as when the core runs from its classes folder.
	 */
	public JarFile getJarFileObject(String path) throws IOException
	{
		jar = new File(path).isFile() ? new JarFile(path) : null;
		return jar;
	}

	/**
	 * Reads an entry of the jar that getJarFileObject opened last.
	 */
	public byte[] getResourceFromJar(String entry) throws IOException
	{
		try (InputStream in = jar.getInputStream(jar.getEntry(entry)))
		{
			return in.readAllBytes();
		}
	}
}
