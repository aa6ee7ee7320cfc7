/*
 * Checks the generic values derived from the wizard's properties, with one wizard kept started for
 * all tests. Each test changes properties on the event thread and reads the Generics arrays. The
 * after-each hook puts back TX direction, one B port and a PL3 link A, so the next test starts
 * from the same base.
 */
package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import Enums.BusDirectionEnum;
import Enums.InterfaceTypeEnum;

import MileVik.MileVik_2;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules that carry the generics, on the properties of the started wizard.
 */
class GenericsTest
{
	@BeforeAll
	static void startWizard() throws Exception
	{
		start(tempCnx("generics.cnx"));
	}

	@AfterEach
	void backToDefaults() throws Exception
	{
		// Property changes are made on the event thread here, as they are in the tests.
		onEdt(() ->
		{
			MileVik_2.busDirection.setValue(BusDirectionEnum.TX);
			MileVik_2.bPortCount.setValue(1);
			MileVik_2.aInterfaceType.setValue(InterfaceTypeEnum.PL3_LNK);
			return null;
		});
	}

	@Test
	void bPortsSeeTheInvertedDirection() throws Exception
	{
		// Entries run A first, then each B port; with A transmitting, the B port is RX.
		assertEquals("TX,RX", Generics.toString(Generics.gIO_BUS_DIRECTION()));
		assertEquals("0,1", Generics.toString(Generics.gIO_VAL_PRESENT()));
		onEdt(() -> { MileVik_2.busDirection.setValue(BusDirectionEnum.RX); return null; });
		assertEquals("RX,TX", Generics.toString(Generics.gIO_BUS_DIRECTION()));
		assertEquals("1,1", Generics.toString(Generics.gIO_VAL_PRESENT()), "a receiving link has VAL");
	}

	@Test
	void addressWidthFollowsModeTypeAndChannels() throws Exception
	{
		assertEquals(0, Generics.gIO_ADDRESS_WIDTH()[0], "single address mode");
		onEdt(() -> { MileVik_2.bPortCount.setValue(3); return null; });
		// With three B ports, A addresses a range of 4, which needs 2 address bits and a mask of
		// 3, the range less one. The B entries stay at width 0 and range 1.
		assertEquals("2,0,0,0", Generics.toString(Generics.gIO_ADDRESS_WIDTH()));
		assertEquals("4,1,1,1", Generics.toString(Generics.gIO_ADDRESS_RANGE()));
		assertEquals("3,0,0,0", Generics.toString(Generics.gIO_ADDRESS_MASK()));
		onEdt(() -> { MileVik_2.aInterfaceType.setValue(InterfaceTypeEnum.PL2_LNK); return null; });
		assertEquals(5, Generics.gIO_ADDRESS_WIDTH()[0], "PL2 always has 5 address bits");
	}

	@Test
	void thresholdsSwapWithDirectionAndAreRaisedOnceToTheirMinimum() throws Exception
	{
		onEdt(() -> { MileVik_2.aFifoThreshold.setValue(100); return null; });
		assertEquals("100,64", Generics.toString(Generics.gIO_FULL_ON_THRESH()), "TX: B threshold is full");
		assertEquals("100,100", Generics.toString(Generics.gIO_EMPTY_ON_THRESH()), "TX: A threshold is empty");
		// A's full-off value is 100 less 8 and its empty-off value is 100 plus 8, both using the
		// burst that was raised from 0.
		assertEquals("92,32", Generics.toString(Generics.gIO_FULL_OFF_THRESH()), "less the raised A burst of 8");
		assertEquals("108,132", Generics.toString(Generics.gIO_EMPTY_OFF_THRESH()));
		assertEquals(1, Generics.genericAdjustmentLog.size(), "gio_fifo_burst(0) is logged once");
		Generics.GenericAdjustment adj = (Generics.GenericAdjustment)Generics.genericAdjustmentLog.get(0);
		assertEquals("gio_fifo_burst(0) 0 8", adj.genericName + " " + adj.oldValue + " " + adj.newValue);

		onEdt(() -> { MileVik_2.busDirection.setValue(BusDirectionEnum.RX); return null; });
		// The RX expectations use the values read back after the switch, so they do not depend on
		// what the direction change did to the thresholds.
		int aThreshold = MileVik_2.aFifoThreshold.getValue();
		int bThreshold = MileVik_2.bFifoThresholds[0].getValue();
		assertEquals(aThreshold + "," + aThreshold, Generics.toString(Generics.gIO_FULL_ON_THRESH()), "RX: A threshold is full");
		assertEquals(aThreshold + "," + bThreshold, Generics.toString(Generics.gIO_EMPTY_ON_THRESH()), "RX: B threshold is empty");
	}

	@Test
	void portsAreIncludedAsTheirGenericsSay() throws Exception
	{
		// In these calls, names ending in a go with index 0 and names ending in b with index 1.
		assertTrue(Generics.canIncludePort("clka", 0));
		assertFalse(Generics.canIncludePort("sx_outa", 0), "PL3 single address has no SX");
		assertTrue(Generics.canIncludePort("dpav_ina", 0));
		assertFalse(Generics.canIncludePort("ppav_ina", 0), "no PPAV in a direct mode");
		assertTrue(Generics.canIncludePort("ddav_outb", 1), "an Atlantic B has DAV");
		assertFalse(Generics.canIncludePort("ddav_ina", 0));
		assertFalse(Generics.canIncludePort("prty_inb", 1), "parity NONE has no parity signal");
		onEdt(() -> { MileVik_2.aInterfaceType.setValue(InterfaceTypeEnum.PL2_LNK); return null; });
		assertTrue(Generics.canIncludePort("ppav_ina", 0), "PL2 polled has PPAV");

		assertTrue(PortNames.isTxName("dpav_ina") && !PortNames.isRxName("dpav_ina"));
		assertTrue(PortNames.isRxName("data_ina") && !PortNames.isTxName("data_ina"), "TX module's A side has no data input");
		assertTrue(PortNames.isTxName("data_inb"), "TX module's B side takes data");
	}

	@Test
	void customModeTextRoundTrips()
	{
		// The quoted text of nine comma-separated entries sets the custom modes, and allToString
		// returns it without the quotes. Single-mode flags are then read entry by entry.
		Generics.fromString("\"1,2,4,8,16,0,0,0,0\"");
		assertEquals("1,2,4,8,16,0,0,0,0", Generics.allToString(Generics.gIO_CUSTOM_MODE()));
		assertTrue(Generics.gIO_MASTER_HALT_ON_VAL()[0]);
		assertTrue(Generics.gIO_DATA_OUT_ZERO()[1]);
		assertTrue(Generics.gIO_DUMB_MODE()[2]);
		assertTrue(Generics.gIO_SPECULATIVE_READ()[3]);
		assertFalse(Generics.gIO_RESET()[4]);
		assertTrue(Generics.gIO_RESET()[0]);
		Generics.fromString("");
		assertEquals("1,2,4,8,16,0,0,0,0", Generics.allToString(Generics.gIO_CUSTOM_MODE()), "an empty text keeps the modes");
		// Puts the modes back to zeros so no other test sees these flags.
		Generics.fromString("0,0,0,0,0,0,0,0,0");
	}
}
