package TalvaRa;

import Enums.AddressModeEnum;
import Enums.BusDirectionEnum;
import Enums.BusWidthEnum;
import Enums.InterfaceTypeEnum;
import Enums.ParityModeEnum;

import MileVik.MileVik_2;

import java.util.ArrayList;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.function.IntUnaryOperator;

/**
 * The generics of the core, computed from the MileVik_2 properties. Every per-interface array has
 * 9 entries: index 0 is interface A, and index i (1..8) is B port i, computed from that port's own
 * properties whether or not it is in use. B ports see the inverted bus direction.
 */
public class Generics
{
	/**
	 * A generic raised to its legal minimum, for example gio_fifo_burst(2) from 0 to 8.
	 */
	public static class GenericAdjustment
	{
		public final String genericName;
		public final int oldValue;
		public final int newValue;

		public GenericAdjustment(String genericName, int oldValue, int newValue)
		{
			this.genericName = genericName;
			this.oldValue = oldValue;
			this.newValue = newValue;
		}
	}

	/**
	 * Each adjustment is recorded once, however often the generic is computed.
	 */
	public static final ArrayList genericAdjustmentLog = new ArrayList();

	/**
	 * Custom mode bits per interface, read back from the stored gio_custom text.
	 */
	private static final int[] customModes = new int[9];

	public static int bNum()
	{
		return MileVik_2.bPortCount.getValue();
	}

	/**
	 * The least k with 2^k >= n, so 1 gives 0 and 3 gives 2.
	 */
	public static int ceilLog2(int n)
	{
		int k = 0;
		while ((1 << k) < n) k++;
		return k;
	}

	//*********************************
	// Properties of one interface
	//*********************************

	private static InterfaceTypeEnum type(int i)
	{
		return (InterfaceTypeEnum)(i == 0 ? MileVik_2.aInterfaceType : MileVik_2.bInterfaceTypes[i-1]).getValue();
	}

	private static boolean isTx(int i)
	{
		BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
		return (i == 0 ? busDir : busDir.invert()) == BusDirectionEnum.TX;
	}

	private static boolean isPL(int i)
	{
		return !type(i).isAtlantic();
	}

	private static boolean isLink(int i)
	{
		return type(i) == InterfaceTypeEnum.PL3_LNK || type(i) == InterfaceTypeEnum.PL2_LNK;
	}

	private static boolean isAtlanticMaster(int i)
	{
		return type(i) == InterfaceTypeEnum.ATL_MST;
	}

	private static AddressModeEnum addressMode(int i)
	{
		return (AddressModeEnum)(i == 0 ? MileVik_2.aAddressMode : MileVik_2.bAddressModes[i-1]).getValue();
	}

	private static int channels(int i)
	{
		return i == 0 ? bNum() : 1;
	}

	private static int busWidth(int i)
	{
		return ((BusWidthEnum)(i == 0 ? MileVik_2.aBusWidth : MileVik_2.bBusWidths[i-1]).getValue()).busWidth();
	}

	private static ParityModeEnum parityMode(int i)
	{
		return (ParityModeEnum)(i == 0 ? MileVik_2.aParityMode : MileVik_2.bParityModes[i-1]).getValue();
	}

	private static int threshold(int i)
	{
		return (i == 0 ? MileVik_2.aFifoThreshold : MileVik_2.bFifoThresholds[i-1]).getValue();
	}

	/**
	 * In TX the B threshold is a full threshold and the A threshold an empty one; RX swaps them.
	 * Interface A uses its own threshold for both.
	 */
	private static int fullThreshold(int i)
	{
		return threshold(MileVik_2.busDirection.isTx() ? i : 0);
	}

	private static int emptyThreshold(int i)
	{
		return threshold(MileVik_2.busDirection.isRx() ? i : 0);
	}

	//*********************************
	// Generics
	//*********************************

	public static int gIO_NUMBER_OF_INTERFACE_A()
	{
		return 1;
	}

	public static int gIO_NUMBER_OF_INTERFACE_B()
	{
		return bNum();
	}

	public static int gIO_NUMBER_OF_FIFO()
	{
		int count = 0;
		for (int i = 0; i < bNum(); i++)
		{
			if (!MileVik_2.bNoFifos[i].getValue()) count++;
		}
		return count;
	}

	public static String[] gIO_BUS_TYPE()
	{
		return strings(i -> type(i).isAtlantic() ? "ATLANTIC" : "POSPHY");
	}

	public static int[] gIO_BUS_LEVEL()
	{
		return ints(i -> type(i).isPL3() ? 3 : type(i).isPL2() ? 2 : 0);
	}

	public static String[] gIO_BUS_MODE()
	{
		return strings(i -> isAtlanticMaster(i) ? "MASTER" : type(i) == InterfaceTypeEnum.ATL_SLV ? "SLAVE" : isLink(i) ? "LINK" : "PHY");
	}

	public static String[] gIO_BUS_DIRECTION()
	{
		return strings(i -> isTx(i) ? "TX" : "RX");
	}

	public static int[] gIO_ADDRESS_CHANNELS()
	{
		return ints(i -> channels(i));
	}

	public static String[] gIO_ADDRESS_STYLE()
	{
		return strings(i -> addressMode(i).isDirect() ? "DIRECT" : "POLLED");
	}

	public static int[] gIO_ADDRESS_WIDTH()
	{
		return ints(i -> addressMode(i).isSingle() ? 0 : type(i).isPL2() ? 5 : ceilLog2(channels(i)));
	}

	public static int[] gIO_ADDRESS_RANGE()
	{
		return ints(i -> 1 << ceilLog2(channels(i)));
	}

	public static int[] gIO_ADDRESS_MASK()
	{
		return ints(i -> (1 << ceilLog2(channels(i))) - 1);
	}

	public static int[] gIO_BASE_ADDRESS()
	{
		return ints(i -> (i == 0 ? MileVik_2.aBaseAddress : MileVik_2.bBaseAddresses[i-1]).getValue());
	}

	public static String[] gIO_TRANSFER_MODE()
	{
		return strings(i -> (i == 0 ? MileVik_2.aFixedBurst : MileVik_2.bFixedBursts[i-1]).getValue() ? "FIXED" : "VARIABLE");
	}

	public static int[] gIO_DPAV_RANGE()
	{
		return ints(i -> !isPL(i) || !addressMode(i).isDirect() ? 0 : addressMode(i).isSingle() ? 1 : channels(i));
	}

	public static boolean[] gIO_SPAV_PRESENT()
	{
		return flags(i -> isPL(i) && addressMode(i).isPolled()
			&& !(i == 0 ? MileVik_2.aDisableSxpa : MileVik_2.bDisableSxpa[i-1]).getValue());
	}

	public static boolean[] gIO_PPAV_PRESENT()
	{
		return flags(i -> isPL(i) && addressMode(i).isPolled());
	}

	public static int[] gIO_DDAV_RANGE()
	{
		return ints(i -> type(i).isAtlantic() ? 1 : 0);
	}

	public static boolean[] gIO_SX_PRESENT()
	{
		return flags(i -> type(i).isPL3() && (!addressMode(i).isSingle()
			|| (i == 0 ? MileVik_2.aSxAlways : MileVik_2.bSxAlways[i-1]).getValue()));
	}

	/**
	 * A PL bus has VAL when it carries the receive interface: a link that receives or a PHY that
	 * transmits.
	 */
	public static boolean[] gIO_VAL_PRESENT()
	{
		return flags(i -> type(i).isAtlantic() || isLink(i) != isTx(i));
	}

	public static boolean[] gIO_EOP_PRESENT()
	{
		return flags(i -> true);
	}

	public static boolean[] gIO_MOD_PRESENT()
	{
		return flags(i -> busWidth(i) > 8);
	}

	public static int[] gIO_DATA_WIDTH()
	{
		return ints(i -> busWidth(i));
	}

	public static String[] gIO_PRTY_MODE()
	{
		return strings(i -> parityMode(i).toString());
	}

	public static boolean[] gIO_PRTY_PRESENT()
	{
		return flags(i -> parityMode(i) != ParityModeEnum.NONE);
	}

	public static boolean[] gIO_PRTY_ERROR_MODE()
	{
		return flags(i -> (i == 0 ? MileVik_2.aParErrOnErrPin : MileVik_2.bParErrOnErrPins[i-1]).getValue());
	}

	public static boolean[] gFIFO_PRESENT()
	{
		return flags(i -> i > 0 && !MileVik_2.bNoFifos[i-1].getValue());
	}

	/**
	 * B FIFO size in words of the wider of the A and B buses.
	 */
	public static int[] gFIFO_DEPTH()
	{
		return ints(i -> i == 0 ? 0 : MileVik_2.bFifoSizes[i-1].getValue() / (Math.max(busWidth(0), busWidth(i)) / 8));
	}

	public static int[] gFIFO_ADDR_RANGE()
	{
		final int[] depth = gFIFO_DEPTH();
		return ints(i -> ceilLog2(depth[i]));
	}

	public static boolean[] gFIFO_SYNC()
	{
		return flags(i -> (i == 0 ? MileVik_2.aFifoSync : MileVik_2.bFifoSync[i-1]).getValue());
	}

	public static int[] gIO_FIFO_BURST()
	{
		return legal("gio_fifo_burst", ints(i -> (i == 0 ? MileVik_2.aFifoBurst : MileVik_2.bFifoBursts[i-1]).getValue()), 8);
	}

	public static int[] gIO_REMOTE_BURST()
	{
		return legal("gio_remote_burst", ints(i -> (i == 0 ? MileVik_2.aFifoRemoteBurst : MileVik_2.bFifoRemoteBursts[i-1]).getValue()), 8);
	}

	public static int[] gIO_FULL_ON_THRESH()
	{
		return legal("gio_full_on_thresh", ints(i -> fullThreshold(i)), 8);
	}

	public static int[] gIO_FULL_OFF_THRESH()
	{
		final int[] burst = gIO_FIFO_BURST();
		return legal("gio_full_off_thresh", ints(i -> fullThreshold(i) - burst[i]), 0);
	}

	public static int[] gIO_EMPTY_ON_THRESH()
	{
		return legal("gio_empty_on_thresh", ints(i -> emptyThreshold(i)), 0);
	}

	public static int[] gIO_EMPTY_OFF_THRESH()
	{
		final int[] burst = gIO_FIFO_BURST();
		return legal("gio_empty_off_thresh", ints(i -> emptyThreshold(i) + burst[i]), 8);
	}

	/**
	 * An Atlantic master stops at its FIFO size less the remote burst; interface A counts the
	 * smallest B FIFO.
	 */
	public static int[] gIO_MASTER_FULL_THRESH()
	{
		final int[] remote = gIO_REMOTE_BURST();
		return ints(i -> !isAtlanticMaster(i) ? 0 : (i == 0 ? MileVik_2.minBFifoSizeProperty : MileVik_2.bFifoSizes[i-1]).getValue() - remote[i]);
	}

	public static int[] gIO_MASTER_EMPTY_THRESH()
	{
		final int[] remote = gIO_REMOTE_BURST();
		return ints(i -> isAtlanticMaster(i) ? remote[i] : 0);
	}

	public static boolean[] gIO_MUX_PRESENT()
	{
		return flags(i -> i == 0 && bNum() > 1);
	}

	/**
	 * A B port needs the A converter when A is narrower; interface A has it when any B in use
	 * does.
	 */
	public static boolean[] gIO_CONVA_PRESENT()
	{
		boolean[] conva = flags(i -> i > 0 && busWidth(0) < busWidth(i));
		for (int i = 1; i <= bNum(); i++) conva[0] |= conva[i];
		return conva;
	}

	public static boolean[] gIO_CONVB_PRESENT()
	{
		return flags(i -> i > 0 && MileVik_2.bAddConvBs[i-1].getValue());
	}

	public static boolean[] gIO_MASTER_RD_DAV_PRESENT()
	{
		return flags(i -> isAtlanticMaster(i));
	}

	public static boolean[] gIO_MASTER_VAL_IN_PRESENT()
	{
		return flags(i -> isAtlanticMaster(i) && !isTx(i));
	}

	public static int[] gIO_CUSTOM_MODE()
	{
		return ints(i -> customModes[i]);
	}

	public static boolean[] gIO_MASTER_HALT_ON_VAL()
	{
		return flags(i -> (customModes[i] & 1) != 0);
	}

	public static boolean[] gIO_DATA_OUT_ZERO()
	{
		return flags(i -> (customModes[i] & 2) != 0);
	}

	public static boolean[] gIO_DUMB_MODE()
	{
		return flags(i -> (customModes[i] & 4) != 0);
	}

	public static boolean[] gIO_SPECULATIVE_READ()
	{
		return flags(i -> (customModes[i] & 8) != 0);
	}

	public static boolean[] gIO_RESET()
	{
		return flags(i -> (customModes[i] & 16) == 0);
	}

	/**
	 * Whether interface i has the module port: an address, DPAV or DDAV bus needs a width, and a
	 * SPAV, PPAV, SX, VAL, MOD, PRTY or EOP signal its *_PRESENT generic. Every other port is
	 * included. The name is the module port name, such as "addr_ina" or "sx_outb".
	 */
	public static boolean canIncludePort(String name, int i)
	{
		String signal = name.replaceFirst("_.*", "");
		if (signal.equals("addr")) return gIO_ADDRESS_WIDTH()[i] > 0;
		if (signal.equals("dpav")) return gIO_DPAV_RANGE()[i] > 0;
		if (signal.equals("ddav")) return gIO_DDAV_RANGE()[i] > 0;
		if (signal.equals("spav")) return gIO_SPAV_PRESENT()[i];
		if (signal.equals("ppav")) return gIO_PPAV_PRESENT()[i];
		if (signal.equals("sx")) return gIO_SX_PRESENT()[i];
		if (signal.equals("val")) return gIO_VAL_PRESENT()[i];
		if (signal.equals("mod")) return gIO_MOD_PRESENT()[i];
		if (signal.equals("prty")) return gIO_PRTY_PRESENT()[i];
		if (signal.equals("eop")) return gIO_EOP_PRESENT()[i];
		return true;
	}

	//*********************************
	// Texts
	//*********************************

	/**
	 * Joins interface A and the B ports in use, such as "LINK,SLAVE,SLAVE".
	 */
	public static String toString(String[] generic)
	{
		return join(generic, bNum());
	}

	public static String toString(int[] generic)
	{
		return join(ints(i -> generic[i]), bNum());
	}

	/**
	 * Flags are written as 1 and 0.
	 */
	public static String toString(boolean[] generic)
	{
		return join(ints(i -> generic[i] ? 1 : 0), bNum());
	}

	/**
	 * Joins all 9 entries, in use or not.
	 */
	public static String allToString(int[] generic)
	{
		return join(generic, 8);
	}

	/**
	 * Reads an allToString text back into the custom modes. Surrounding quotes are ignored, and an
	 * empty text keeps the modes as they are.
	 */
	public static void fromString(String text)
	{
		text = text.trim().replaceAll("^\"|\"$", "");
		if (text.length() == 0) return;
		String[] modes = text.split(",");
		for (int i = 0; i < modes.length && i < customModes.length; i++)
		{
			customModes[i] = Integer.parseInt(modes[i].trim());
		}
	}

	private static String join(int[] generic, int last)
	{
		String[] texts = new String[generic.length];
		for (int i = 0; i < texts.length; i++) texts[i] = "" + generic[i];
		return join(texts, last);
	}

	private static String join(String[] generic, int last)
	{
		StringBuffer buf = new StringBuffer(generic[0]);
		for (int i = 1; i <= last; i++) buf.append(',').append(generic[i]);
		return buf.toString();
	}

	//*********************************
	// Helpers
	//*********************************

	private static int[] ints(IntUnaryOperator generic)
	{
		int[] values = new int[9];
		for (int i = 0; i < values.length; i++) values[i] = generic.applyAsInt(i);
		return values;
	}

	private static boolean[] flags(IntPredicate generic)
	{
		boolean[] values = new boolean[9];
		for (int i = 0; i < values.length; i++) values[i] = generic.test(i);
		return values;
	}

	private static String[] strings(IntFunction<String> generic)
	{
		String[] values = new String[9];
		for (int i = 0; i < values.length; i++) values[i] = generic.apply(i);
		return values;
	}

	/**
	 * Raises entries 0..bNum() below min to it, logging each adjustment once.
	 */
	private static int[] legal(String name, int[] values, int min)
	{
		for (int i = 0; i <= bNum(); i++)
		{
			if (values[i] < min)
			{
				log(name + "(" + i + ")", values[i], min);
				values[i] = min;
			}
		}
		return values;
	}

	private static void log(String genericName, int oldValue, int newValue)
	{
		for (int i = 0; i < genericAdjustmentLog.size(); i++)
		{
			GenericAdjustment adj = (GenericAdjustment)genericAdjustmentLog.get(i);
			if (adj.genericName.equals(genericName) && adj.oldValue == oldValue && adj.newValue == newValue) return;
		}
		genericAdjustmentLog.add(new GenericAdjustment(genericName, oldValue, newValue));
	}
}
