package TalvaRa;

/**
 * The module ports and their external names. Column 0 is the module port, with suffix a for A and b
 * for B (the code appends the B port number). Columns 1 to 12 are the external names for the
 * column PosphyCnxManager.calcColumn picks, or null where that interface has no such signal:
 * 1/2 the PL3 link side of the transmit/receive interface, 3/4 the PL3 PHY side of the
 * transmit/receive interface, 5 to 8 the same for PL2, and 9 to 12 Atlantic master source, master
 * sink, slave source and slave sink. A names start with "a_"; B names start with "_", so that the
 * prefix "b" or "b<n>" gives "b_tdat" or "b2_tdat".
 */
public class PortNames
{
	private static final String[][] inputs = {
		{"clk",     "tfclk", "rfclk", "tfclk", "rfclk", "tfclk", "rfclk", "tfclk", "rfclk", "clk", "clk", "clk", "clk"},
		{"reset",   "reset_n", "reset_n", "reset_n", "reset_n", "reset_n", "reset_n", "reset_n", "reset_n", "reset_n", "reset_n", "reset_n", "reset_n"},
		{"ena_in",  null,   null,    "tenb",  "renb",  null,   null,    "tenb",  "renb",  null,  null,  "ena", "ena"},
		{"data_in", null,   "rdat",  "tdat",  null,    null,   "rdat",  "tdat",  null,    null,  "dat", null,  "dat"},
		{"prty_in", null,   "rprty", "tprty", null,    null,   "rprty", "tprty", null,    null,  "par", null,  "par"},
		{"mod_in",  null,   "rmod",  "tmod",  null,    null,   "rmod",  "tmod",  null,    null,  "mty", null,  "mty"},
		{"sop_in",  null,   "rsop",  "tsop",  null,    null,   "rsop",  "tsop",  null,    null,  "sop", null,  "sop"},
		{"eop_in",  null,   "reop",  "teop",  null,    null,   "reop",  "teop",  null,    null,  "eop", null,  "eop"},
		{"err_in",  null,   "rerr",  "terr",  null,    null,   "rerr",  "terr",  null,    null,  "err", null,  "err"},
		{"val_in",  null,   "rval",  null,    null,    null,   "rval",  null,    null,    null,  "val", null,  null},
		{"sx_in",   null,   "rsx",   "tsx",   null,    null,   null,    null,    null,    null,  null,  null,  null},
		{"addr_in", null,   null,    "tadr",  null,    null,   null,    "tadr",  "radr",  null,  null,  "adr", "adr"},
		{"dpav_in", "dtpa", null,    null,    null,    "dtpa", null,    null,    null,    null,  null,  null,  null},
		{"spav_in", "stpa", null,    null,    null,    "stpa", null,    null,    null,    null,  null,  null,  null},
		{"ppav_in", "ptpa", null,    null,    null,    "ptpa", "rpa",   null,    null,    null,  null,  null,  null},
		{"ddav_in", null,   null,    null,    null,    null,   null,    null,    null,    "dav", "dav", null,  null}};

	private static final String[][] outputs = {
		{"ena_out",  "tenb",  "renb", null,   null,    "tenb",  "renb", null,   null,    "ena", "ena", null,  null},
		{"data_out", "tdat",  null,   null,   "rdat",  "tdat",  null,   null,   "rdat",  "dat", null,  "dat", null},
		{"prty_out", "tprty", null,   null,   "rprty", "tprty", null,   null,   "rprty", "par", null,  "par", null},
		{"mod_out",  "tmod",  null,   null,   "rmod",  "tmod",  null,   null,   "rmod",  "mty", null,  "mty", null},
		{"sop_out",  "tsop",  null,   null,   "rsop",  "tsop",  null,   null,   "rsop",  "sop", null,  "sop", null},
		{"eop_out",  "teop",  null,   null,   "reop",  "teop",  null,   null,   "reop",  "eop", null,  "eop", null},
		{"err_out",  "terr",  null,   null,   "rerr",  "terr",  null,   null,   "rerr",  "err", null,  "err", null},
		{"val_out",  null,    null,   null,   "rval",  null,    null,   null,   "rval",  null,  null,  "val", null},
		{"sx_out",   "tsx",   null,   null,   "rsx",   null,    null,   null,   null,    null,  null,  null,  null},
		{"addr_out", "tadr",  null,   null,   null,    "tadr",  "radr", null,   null,    "adr", "adr", null,  null},
		{"dpav_out", null,    null,   "dtpa", null,    null,    null,   "dtpa", null,    null,  null,  null,  null},
		{"spav_out", null,    null,   "stpa", null,    null,    null,   "stpa", null,    null,  null,  null,  null},
		{"ppav_out", null,    null,   "ptpa", null,    null,    null,   "ptpa", "rpa",   null,  null,  null,  null},
		{"ddav_out", null,    null,   null,   null,    null,    null,   null,   null,    null,  null,  "dav", "dav"}};

	public static final String[][] aInputs = named(inputs, "a", "a_");
	public static final String[][] aOutputs = named(outputs, "a", "a_");
	public static final String[][] bInputs = named(inputs, "b", "_");
	public static final String[][] bOutputs = named(outputs, "b", "_");

	/**
	 * The columns calcColumn gives for TX; RX gives the others. B ports use the inverted direction.
	 */
	private static final int[] txColumns = {1, 4, 5, 8, 9, 11};
	private static final int[] rxColumns = {2, 3, 6, 7, 10, 12};

	private static String[][] named(String[][] table, String suffix, String prefix)
	{
		String[][] names = new String[table.length][];
		for (int i = 0; i < table.length; i++)
		{
			names[i] = new String[table[i].length];
			names[i][0] = table[i][0] + suffix;
			for (int c = 1; c < table[i].length; c++)
			{
				if (table[i][c] != null) names[i][c] = prefix + table[i][c];
			}
		}
		return names;
	}

	/**
	 * {current, original} width per row for interface i: data is DATA_WIDTH of 64, mod 1, 2 or 3
	 * for a data width of 16, 32 or other, of 4, addr ADDRESS_WIDTH of 8 and dpav DPAV_RANGE of 8.
	 * Every other port is a wire, width 0.
	 */
	private static int[][] widths(String[][] table, int i)
	{
		int[][] widths = new int[table.length][];
		int dataWidth = Generics.gIO_DATA_WIDTH()[i];
		for (int row = 0; row < table.length; row++)
		{
			String name = table[row][0];
			if (name.startsWith("data")) widths[row] = new int[] {dataWidth, 64};
			else if (name.startsWith("mod")) widths[row] = new int[] {dataWidth == 16 ? 1 : dataWidth == 32 ? 2 : 3, 4};
			else if (name.startsWith("addr")) widths[row] = new int[] {Generics.gIO_ADDRESS_WIDTH()[i], 8};
			else if (name.startsWith("dpav")) widths[row] = new int[] {Generics.gIO_DPAV_RANGE()[i], 8};
			else widths[row] = new int[] {0, 0};
		}
		return widths;
	}

	public static int[][] getAInputWidths()
	{
		return widths(inputs, 0);
	}

	public static int[][] getAOutputWidths()
	{
		return widths(outputs, 0);
	}

	/**
	 * b is the B port number, 1 to 8.
	 */
	public static int[][] getBInputWidths(int b)
	{
		return widths(inputs, b);
	}

	public static int[][] getBOutputWidths(int b)
	{
		return widths(outputs, b);
	}

	public static int[] getBInputOriginalWidths()
	{
		int[][] widths = widths(inputs, 0);
		int[] original = new int[widths.length];
		for (int row = 0; row < widths.length; row++) original[row] = widths[row][1];
		return original;
	}

	/**
	 * Whether the module input is a port of the TX module: some column that module uses names it.
	 */
	public static boolean isTxName(String name)
	{
		return isNamed(aInputs, name, txColumns) || isNamed(bInputs, name, rxColumns);
	}

	public static boolean isRxName(String name)
	{
		return isNamed(aInputs, name, rxColumns) || isNamed(bInputs, name, txColumns);
	}

	private static boolean isNamed(String[][] table, String name, int[] columns)
	{
		for (int row = 0; row < table.length; row++)
		{
			if (!table[row][0].equals(name)) continue;
			for (int c = 0; c < columns.length; c++)
			{
				if (table[row][columns[c]] != null) return true;
			}
		}
		return false;
	}
}
