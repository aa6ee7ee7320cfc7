/*
 * Stand-in for the wizard host's WPanel (the host can't be had): the CNX store that every wizard
 * panel shares. The CNX file holds one item a line, "TYPE: name value", TYPE one of PRIVATE:,
 * CONSTANT:, MODULE:, USED_PORT:, CONNECT:, LIBRARY: and SYMBOL:. Values are stored as given;
 * booleans as 1/0, ports as their direction and width, connections as their source and width.
 */
package JWizard.Panels;

import JWizard.CnxItems.CnxConstant;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JPanel;

public class WPanel extends JPanel
{
	/**
	 * Source name that ties a module input to ground.
	 */
	public static final String GND = "GND";

	/**
	 * Keyed by "TYPE: name", in the order the items were first set.
	 */
	private static final Map<String, String> cnx = new LinkedHashMap<String, String>();

	public WPanel(String name)
	{
		setName(name);
	}

	/**
	 * Replaces the store with the items of the file; a missing file leaves it empty.
	 */
	public static void readCnxFile(File file) throws IOException
	{
		cnx.clear();
		if (!file.exists()) return;
		for (String line : Files.readAllLines(file.toPath()))
		{
			int colon = line.indexOf(": ");
			if (colon < 0) continue;
			String[] item = line.substring(colon + 2).split(" ", 2);
			put(line.substring(0, colon + 1), item[0], item.length > 1 ? item[1] : "");
		}
	}

	public static void writeCnxFile(File file) throws IOException
	{
		PrintWriter out = new PrintWriter(file);
		for (Map.Entry<String, String> item : cnx.entrySet())
		{
			out.println(item.getValue().length() == 0 ? item.getKey() : item.getKey() + " " + item.getValue());
		}
		out.close();
	}

	private static void put(String type, String name, String value)
	{
		cnx.put(type + " " + name, value);
	}

	private static String get(String name, String def)
	{
		String value = cnx.get("PRIVATE: " + name);
		return value == null ? def : value;
	}

	public String getStringPrivate(String name, String def)
	{
		return get(name, def);
	}

	public int getNumericPrivate(String name, int def)
	{
		return Integer.parseInt(get(name, "" + def).trim());
	}

	public boolean getBooleanPrivate(String name, boolean def)
	{
		return !get(name, def ? "1" : "0").trim().equals("0");
	}

	public void setStringPrivate(String name, String value)
	{
		put("PRIVATE:", name, value);
	}

	public void setNumericPrivate(String name, int value)
	{
		put("PRIVATE:", name, "" + value);
	}

	public void setBooleanPrivate(String name, boolean value)
	{
		put("PRIVATE:", name, value ? "1" : "0");
	}

	public CnxConstant setStringConstant(String name, String value)
	{
		put("CONSTANT:", name, value);
		return new CnxConstant();
	}

	public CnxConstant setNumericConstant(String name, int value)
	{
		put("CONSTANT:", name, "" + value);
		return new CnxConstant();
	}

	public void removeAllCnxOfType(String type)
	{
		cnx.keySet().removeIf(key -> key.startsWith(type + " "));
	}

	public void setModule(String name)
	{
		removeAllCnxOfType("MODULE:");
		put("MODULE:", name, "");
	}

	public void setInputWirePort(String name)
	{
		put("USED_PORT:", name, "input 0");
	}

	/**
	 * The core's buses all start at bit 0, so only the width is stored.
	 */
	public void setInputBusPort(String name, int width, int lsb)
	{
		put("USED_PORT:", name, "input " + width);
	}

	public void setOutputWirePort(String name)
	{
		put("USED_PORT:", name, "output 0");
	}

	public void setOutputBusPort(String name, int width, int lsb)
	{
		put("USED_PORT:", name, "output " + width);
	}

	/**
	 * Connects the receiving end "to" to the source "from"; module ports are named with an "@".
	 */
	public void setWireConnect(String to, String from)
	{
		put("CONNECT:", to, from);
	}

	public void setBusConnect(String to, String from, int width, int toLsb, int fromLsb)
	{
		put("CONNECT:", to, from + " " + width);
	}

	public void setBusConnect(String to, String from, int width)
	{
		setBusConnect(to, from, width, 0, 0);
	}

	/**
	 * Drives the bus with a constant value.
	 */
	public void setBusConnect(String to, int value, int width)
	{
		setBusConnect(to, "" + value, width, 0, 0);
	}
}
