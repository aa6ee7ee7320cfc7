/*
 * Default connection settings: bus direction, B port count, a shared B clock and reset flag, and
 * matching groups for the A port and the B ports. String values are spelled like enum constant
 * names, such as TX and PL3_LNK.
 */
package TalvaRa;

public interface PosphyCnxConstants
{
	public final static String DEFAULT_BUS_DIRECTION = "TX";

	/**
	 * Per-port data is held in arrays of GlobalConstants.MAX_B_PORTS (8) entries, so a port count
	 * must not exceed that bound.
	 */
	public final static int DEFAULT_B_PORT_COUNT = 1;

	public final static boolean DEFAULT_COMMON_B_CLK_AND_RESET = false;
	
	/**
	 * With direction TX and this A type, the pin planner plugin's mapping gives the block name
	 * pl3_link_source.
	 */
	public final static String DEFAULT_PORT_A_INTERFACE_TYPE           = "PL3_LNK";
	public final static int    DEFAULT_PORT_A_BUS_WIDTH                = 32;
	public final static String DEFAULT_PORT_A_PARITY_MODE              = "NONE";
	public final static boolean DEFAULT_PORT_A_PAR_ERR_ON_ERR_PIN      = false;
	public final static int    DEFAULT_PORT_A_FIFO_THRESHOLD           = 64;
	public final static int    DEFAULT_PORT_A_FIFO_BURST               = 0;
	public final static boolean DEFAULT_PORT_A_FIXED_BURST             = false;
	public final static int    DEFAULT_PORT_A_FIFO_REMOTE_BURST        = 32;
	public final static String DEFAULT_PORT_A_ADDRESS_MODE             = "DIRECT_SINGLE";
	public final static boolean DEFAULT_PORT_A_SX_ALWAYS               = false;
	public final static int    DEFAULT_PORT_A_BASE_ADDRESS             = 0;
	public final static boolean DEFAULT_PORT_A_DISABLE_SXPA            = false;
	public final static boolean DEFAULT_PORT_A_FIFO_SYNC               = false;

	/**
	 * B ports carry three settings the A group lacks: a FIFO size, a no-FIFO flag and ADD_CONVB.
	 */
	public final static String DEFAULT_PORT_B_INTERFACE_TYPE           = "ATL_SLV";
	public final static int    DEFAULT_PORT_B_BUS_WIDTH                = 32;
	public final static boolean DEFAULT_PORT_B_NO_FIFO                 = false;
	public final static boolean DEFAULT_PORT_B_ADD_CONVB               = false;
	public final static String DEFAULT_PORT_B_PARITY_MODE              = "NONE";
	public final static boolean DEFAULT_PORT_B_PAR_ERR_ON_ERR_PIN      = false;
	public final static int    DEFAULT_PORT_B_FIFO_SIZE                = 512;
	public final static int    DEFAULT_PORT_B_FIFO_THRESHOLD           = 64;
	/**
	 * A's FIFO burst default is 0, but B's is 32, the same as its remote burst.
	 */
	public final static int    DEFAULT_PORT_B_FIFO_BURST               = 32;
	public final static boolean DEFAULT_PORT_B_FIXED_BURST             = false;
	public final static int    DEFAULT_PORT_B_FIFO_REMOTE_BURST        = 32;
	public final static String DEFAULT_PORT_B_ADDRESS_MODE             = "DIRECT_SINGLE";
	public final static boolean DEFAULT_PORT_B_SX_ALWAYS               = false;
	public final static int    DEFAULT_PORT_B_BASE_ADDRESS             = 0;
	public final static boolean DEFAULT_PORT_B_DISABLE_SXPA            = false;
	public final static boolean DEFAULT_PORT_B_FIFO_SYNC               = false;
	
	public final static boolean DEFAULT_FIFO_OVERFLOW                  = false;
}
