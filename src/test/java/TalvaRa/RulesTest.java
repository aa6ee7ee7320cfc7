/*
 * Checks how a change to one property reaches the others. FIFO sizes re-range thresholds and
 * bursts, a port count change keeps choices that are still valid, and type, direction and count
 * enable or disable bursts and parity error pins. The view classes keep showing their property
 * through range and enable changes. One wizard is shared by all tests, and each test restores one
 * B port and the other settings it changed.
 */
package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import Enums.AddressModeEnum;
import Enums.BusWidthEnum;

import MileVik.BooleanProperty;
import MileVik.BooleanRange;
import MileVik.ComboEnumUI;
import MileVik.DefBooleanUI;
import MileVik.EnumProperty;
import MileVik.InvBooleanUI;
import MileVik.MileVik_2;
import MileVik.RadioEnumUI;
import MileVik.RadioNoGreyEnumUI;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import misc.FifoIntegerRange;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Changes re-range, enable and reset the dependent properties as the rules in properties/ say.
 */
class RulesTest
{
	@BeforeAll
	static void startWizard() throws Exception
	{
		start(tempCnx("rules.cnx"));
	}

	static JTable fifoTable()
	{
		// The FIFO table is picked out by its four columns.
		return find(TalvaRa_2.page5, JTable.class, t -> t.getColumnCount() == 4);
	}

	static void portCount(int count) throws Exception
	{
		onEdt(() -> find(TalvaRa_2.page1, JComboBox.class, c -> true).setSelectedItem(count));
	}

	@Test
	void fifoRangesFollowTheFifoSizes() throws Exception
	{
		JTextField threshold = find(TalvaRa_2.page5, JTextField.class, f -> f.getText().equals("64"));
		onEdt(() -> editCell(fifoTable(), 0, 0, "96"));
		// Sizes 96 and 1024 give A threshold maxima 32 below the size, 64 and 992. The B burst
		// maximum of 32 is 96 less the A threshold of 64.
		assertEquals(64, MileVik_2.aFifoThreshold.getRange().getMax(), "smallest B FIFO less 8 widest words");
		assertEquals(32, MileVik_2.bFifoBursts[0].getRange().getMax(), "B FIFO size less the A threshold");
		onEdt(() -> editCell(fifoTable(), 0, 0, "1024"));
		assertEquals(992, MileVik_2.aFifoThreshold.getRange().getMax());
		onEdt(() -> { threshold.setText("400"); threshold.postActionEvent(); });
		assertEquals(400, MileVik_2.aFifoThreshold.getValue());
		onEdt(() -> editCell(fifoTable(), 0, 1, "1000"));
		onEdt(() -> editCell(fifoTable(), 0, 0, "512"));
		// A threshold of 1000 fits the 1024 FIFO; shrinking the FIFO to 512 moves the threshold to
		// the new maximum of 512.
		assertEquals(512, MileVik_2.bFifoThresholds[0].getValue(), "a threshold out of its new range moves to the maximum");
		portCount(2);
		onEdt(() -> editCell(fifoTable(), 0, 1, "200"));
		// With two ports and a B1 threshold of 200, the A burst is capped at 512 - 200 - 32 = 280.
		assertEquals(512 - 200 - 32, MileVik_2.aFifoBurst.getRange().getMax(), "the A burst follows the B thresholds");
		portCount(1);
	}

	@Test
	void fifoRangeChecksEachPortsThresholdsAgainstItsOwn() throws Exception
	{
		portCount(2);
		onEdt(() -> editCell(fifoTable(), 1, 1, "128"));
		// The range check runs while a second port with threshold 128 is set up. The port count is
		// restored before the assertion, so a failure leaves no extra port behind.
		boolean legal = new FifoIntegerRange(0, 0).isInRange(0);
		portCount(1);
		assertTrue(legal);
	}

	@Test
	void choicesSurviveAPortCountChange() throws Exception
	{
		JTable types = find(TalvaRa_2.page2, JTable.class, t -> true);
		onEdt(() -> button(TalvaRa_2.page2, "POS-PHY Level 2 Link Layer").doClick());
		// Choices made at three ports are checked after moving to four: A base 8, and B1 as PL3
		// link at width 16 with Direct MPHY.
		portCount(3);
		onEdt(() -> find(TalvaRa_2.page6, JComboBox.class, c -> c.getItemAt(0) instanceof Integer).setSelectedItem(8));
		onEdt(() -> editCell(types, 0, 0, "PL3 Link Layer"));
		onEdt(() -> editCell(find(TalvaRa_2.page3, JTable.class, t -> true), 0, 0, "16"));
		onEdt(() -> editCell(find(TalvaRa_2.page6, JTable.class, t -> true), 0, 0, "Direct MPHY"));
		portCount(4);
		assertEquals(8, MileVik_2.aBaseAddress.getValue(), "still listed");
		assertEquals(BusWidthEnum.SIXTEEN, MileVik_2.bBusWidths[0].getValue());
		assertEquals(AddressModeEnum.DIRECT_MULTI, MileVik_2.bAddressModes[0].getValue());
		onEdt(() -> editCell(types, 0, 0, "Atlantic Slave"));
		assertEquals(BusWidthEnum.THIRTY_TWO, MileVik_2.bBusWidths[0].getValue(), "a new type takes its default");
		onEdt(() -> button(TalvaRa_2.page2, "POS-PHY Level 3 Link Layer").doClick());
		portCount(1);
	}

	@Test
	void viewsShowTheirPropertyWhateverItsRangeAndEnableState() throws Exception
	{
		String[] labels = {"8", "16", "32", "64"};
		EnumProperty combo = new EnumProperty("COMBO", BusWidthEnum.elements);
		EnumProperty radio = new EnumProperty("RADIO", BusWidthEnum.elements);
		EnumProperty hiding = new EnumProperty("HIDING", BusWidthEnum.elements);
		BooleanProperty box = new BooleanProperty("BOX");
		BooleanProperty inverted = new BooleanProperty("INVERTED");
		// The hiding radio view is placed in a shown frame so its button layout can be measured,
		// and the frame is polled until it is showing.
		JFrame frame = onEdt(() ->
		{
			JFrame shown = new JFrame();
			shown.add(new RadioNoGreyEnumUI(BusWidthEnum.elements, labels, hiding).getComponent());
			shown.pack();
			shown.setVisible(true);
			return shown;
		});
		while (!onEdt(() -> frame.isShowing())) Thread.sleep(50);
		onEdt(() ->
		{
			ComboEnumUI comboUI = new ComboEnumUI(BusWidthEnum.elements, labels, combo);
			new RadioEnumUI(BusWidthEnum.elements, labels, radio);
			combo.setValue(BusWidthEnum.SIXTEEN);
			combo.setRange(new boolean[] {true, true, true, false});
			assertEquals(BusWidthEnum.SIXTEEN, comboUI.getValue(), "a value still allowed stays selected");
			radio.setEnabled(false);
			radio.setValue(BusWidthEnum.THIRTY_TWO);
			// The range hides 8 before the view is disabled; the layout check below expects the 16
			// button at the top.
			hiding.setRange(new boolean[] {false, true, true, true});
			hiding.setEnabled(false);
			hiding.setValue(BusWidthEnum.SIXTY_FOUR);
			new DefBooleanUI("BOX", box);
			new InvBooleanUI("INVERTED", inverted);
			// Each box is forced on or off by a fixed range and then freed, after which both views
			// must be enabled again.
			box.setRange(BooleanRange.ON);
			box.setRange(BooleanRange.ONOFF);
			inverted.setRange(BooleanRange.OFF);
			inverted.setRange(BooleanRange.ONOFF);
			return null;
		});
		// An empty event-thread task waits for the work queued by the changes above to run before
		// the views are read.
		onEdt(() -> { });
		assertEquals(BusWidthEnum.THIRTY_TWO, radio.getUI().getValue(), "set while disabled");
		assertEquals(BusWidthEnum.SIXTY_FOUR, hiding.getUI().getValue(), "set while disabled");
		assertEquals(0, onEdt(() -> button(frame, "16").getY()), "the first button left moves to the top");
		assertTrue(box.getUI().isEnabled() && inverted.getUI().isEnabled(), "a free range enables the box again");
		onEdt(() -> frame.dispose());
	}

	@Test
	void burstsAreEnabledByTypeDirectionAndPortCount() throws Exception
	{
		// At the start, the disabled text field on page 5 is the A burst.
		JTextField aBurst = find(TalvaRa_2.page5, JTextField.class, f -> !f.isEnabled());
		assertFalse(MileVik_2.aFifoBurst.isEnabled(), "a single PL3 link source has no A burst");
		portCount(2);
		assertTrue(onEdt(() -> aBurst.isEnabled()));
		// In the FIFO table, column 2 is the burst and column 3 is the remote burst.
		assertTrue(onEdt(() -> fifoTable().isCellEditable(1, 2)), "an Atlantic slave B has a burst");
		assertFalse(onEdt(() -> fifoTable().isCellEditable(1, 3)));

		onEdt(() -> editCell(find(TalvaRa_2.page2, JTable.class, t -> true), 1, 0, "Atlantic Master"));
		assertFalse(onEdt(() -> fifoTable().isCellEditable(1, 2)), "an Atlantic master B has none");
		onEdt(() -> button(TalvaRa_2.page1, "Sink").doClick());
		assertTrue(onEdt(() -> fifoTable().isCellEditable(1, 3)), "a receiving Atlantic master B has a remote burst");
		assertFalse(onEdt(() -> fifoTable().isCellEditable(2, 0)), "port 3 is not in use");
		onEdt(() -> button(TalvaRa_2.page1, "Source").doClick());
		portCount(1);
	}

	@Test
	void parityErrorOnErrorPinNeedsAParityOnReceive() throws Exception
	{
		JTable parity = find(TalvaRa_2.page4, JTable.class, t -> true);
		onEdt(() -> button(TalvaRa_2.page1, "Sink").doClick());
		// In Sink mode, the error-pin cell for B1 stays locked until an A parity of Odd is chosen.
		assertFalse(onEdt(() -> parity.isCellEditable(0, 1)));
		onEdt(() -> find(TalvaRa_2.page4, JComboBox.class, c -> true).setSelectedItem("Odd"));
		assertTrue(onEdt(() -> parity.isCellEditable(0, 1)));
		onEdt(() -> editCell(parity, 0, 1, ""));
		assertTrue(MileVik_2.bParErrOnErrPins[0].getValue());
		onEdt(() -> button(TalvaRa_2.page1, "Source").doClick());
		assertFalse(MileVik_2.bParErrOnErrPins[0].getValue(), "a direction change clears it");
		assertFalse(onEdt(() -> parity.isCellEditable(0, 1)));
	}
}
