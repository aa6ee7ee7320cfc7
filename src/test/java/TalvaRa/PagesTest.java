/*
 * Works through pages 1 to 7 of one started wizard, using the controls as a user would. Each test
 * checks the MileVik_2 property a control feeds and the knock-on effects on other pages. All tests
 * share that wizard and its static properties, so each test ends by restoring what it changed,
 * such as Source direction, one B port and a PL3 link A. The helpers find controls by type, label
 * or content rather than by position.
 */
package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import Enums.AddressModeEnum;
import Enums.BusDirectionEnum;
import Enums.BusWidthEnum;
import Enums.InterfaceTypeEnum;
import Enums.ParityModeEnum;

import MileVik.MileVik_2;

import java.awt.Container;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import properties.ClockSelection;
import properties.PacketAvailableMode;

/**
 * Each page of the started wizard: its controls reach their properties and the rules.
 */
class PagesTest
{
	@BeforeAll
	static void startWizard() throws Exception
	{
		start(tempCnx("pages.cnx"));
	}

	/**
	 * Clicks the page 1 radio button with the given label; Source and Sink are the labels used.
	 */
	static void direction(String label) throws Exception
	{
		onEdt(() -> button(TalvaRa_2.page1, label).doClick());
	}

	static void portCount(int count) throws Exception
	{
		// Takes the first combo found on page 1, which is the B port count, and selects the count
		// as an Integer item.
		onEdt(() -> find(TalvaRa_2.page1, JComboBox.class, c -> true).setSelectedItem(count));
	}

	static void aType(String label) throws Exception
	{
		onEdt(() -> button(TalvaRa_2.page2, label).doClick());
	}

	/**
	 * Returns the first table on the page; this is used for pages 2, 3, 4 and 6, while page 5 is
	 * searched with a four-column filter.
	 */
	static JTable table(Container page)
	{
		return find(page, JTable.class, t -> true);
	}

	static JCheckBox checkBox(Container page, String label)
	{
		return find(page, JCheckBox.class, c -> label.equals(c.getText()));
	}

	@Test
	void page1SetsDirectionAndPortCount() throws Exception
	{
		direction("Sink");
		portCount(3);
		assertEquals(BusDirectionEnum.RX, MileVik_2.busDirection.getValue());
		assertEquals(3, MileVik_2.bPortCount.getValue());
		// With three B ports, rows 0 to 2 of the page 2 type table are editable and row 3 is not.
		assertTrue(onEdt(() -> table(TalvaRa_2.page2).isCellEditable(2, 0)));
		assertFalse(onEdt(() -> table(TalvaRa_2.page2).isCellEditable(3, 0)));
		direction("Source");
		portCount(1);
	}

	@Test
	void page2SetsTheInterfaceTypes() throws Exception
	{
		aType("POS-PHY Level 2 Link Layer");
		assertEquals(InterfaceTypeEnum.PL2_LNK, MileVik_2.aInterfaceType.getValue());
		// Choosing PL2 link for A also sets A's bus width and address mode.
		assertEquals(BusWidthEnum.SIXTEEN, MileVik_2.aBusWidth.getValue());
		assertEquals(AddressModeEnum.POLLED_MULTI, MileVik_2.aAddressMode.getValue());

		onEdt(() -> editCell(table(TalvaRa_2.page2), 0, 0, "PL2 PHY Layer"));
		assertEquals(InterfaceTypeEnum.PL2_PHY, MileVik_2.bInterfaceTypes[0].getValue());
		assertEquals(BusWidthEnum.SIXTEEN, MileVik_2.bBusWidths[0].getValue());
		assertEquals("PL2 PHY Layer", onEdt(() -> table(TalvaRa_2.page2).getValueAt(0, 0).toString()));
		aType("POS-PHY Level 3 Link Layer");
		// Puts back the PL3 link A type and an Atlantic Slave first B port.
		onEdt(() -> editCell(table(TalvaRa_2.page2), 0, 0, "Atlantic Slave"));
	}

	@Test
	void page3SetsWidthsClocksAndCommonClock() throws Exception
	{
		JCheckBox common = checkBox(TalvaRa_2.page3, "Common B clock and reset");
		// The common clock box is disabled with one B port and enabled with three.
		assertFalse(onEdt(() -> common.isEnabled()));
		portCount(3);
		assertTrue(onEdt(() -> common.isEnabled()));
		onEdt(() -> common.doClick());
		assertTrue(MileVik_2.commonBClkAndReset.getValue());

		onEdt(() -> find(TalvaRa_2.page3, JComboBox.class, c -> true).setSelectedItem("16"));
		assertEquals(BusWidthEnum.SIXTEEN, MileVik_2.aBusWidth.getValue());
		onEdt(() -> editCell(table(TalvaRa_2.page3), 1, 0, "64"));
		assertEquals(BusWidthEnum.SIXTY_FOUR, MileVik_2.bBusWidths[1].getValue());
		onEdt(() -> editCell(table(TalvaRa_2.page3), 1, 1, "A clock"));
		assertEquals(ClockSelection.ClockSelectionEnum.A_CLK, MileVik_2.clockSelections[1].getValue());
		// Choosing the A clock for the second B port also makes that port's FIFO synchronous.
		assertTrue(MileVik_2.bFifoSync[1].getValue());
		onEdt(() -> find(TalvaRa_2.page3, JComboBox.class, c -> true).setSelectedItem("32"));
		portCount(1);
	}

	@Test
	void page4PassThroughLeavesOddAndEvenForB() throws Exception
	{
		JComboBox aParity = find(TalvaRa_2.page4, JComboBox.class, c -> true);
		assertEquals(Arrays.asList("None", "Pass through", "Generate odd", "Generate even"), onEdt(() -> items(aParity)));
		onEdt(() -> aParity.setSelectedItem("Pass through"));
		assertEquals(ParityModeEnum.PASS, MileVik_2.aParityMode.getValue());
		// With A passing parity through, B defaults to odd, and B's cell editor offers only Odd
		// and Even.
		assertEquals(ParityModeEnum.ODD, MileVik_2.bParityModes[0].getValue());
		JTable table = table(TalvaRa_2.page4);
		onEdt(() -> table.editCellAt(0, 0));
		assertEquals(Arrays.asList("Odd", "Even"), onEdt(() -> items((JComboBox)table.getEditorComponent())));
		onEdt(() -> editCell(table, 0, 0, "Even"));
		assertEquals(ParityModeEnum.EVEN, MileVik_2.bParityModes[0].getValue());
		assertTrue(onEdt(() -> checkBox(TalvaRa_2.page4, "Parity error on error pin").isEnabled()));
		onEdt(() -> aParity.setSelectedItem("None"));
	}

	@Test
	void page5SetsTheFifos() throws Exception
	{
		JTextField threshold = find(TalvaRa_2.page5, JTextField.class, f -> f.getText().equals("64"));
		onEdt(() -> { threshold.setText("100"); threshold.postActionEvent(); });
		assertEquals(100, MileVik_2.aFifoThreshold.getValue());

		JTable table = find(TalvaRa_2.page5, JTable.class, t -> t.getColumnCount() == 4);
		onEdt(() -> editCell(table, 0, 0, "1024"));
		assertEquals(1024, MileVik_2.bFifoSizes[0].getValue());
		// The heading of column 1 follows the direction: Full Thresh for Source and Empty Thresh
		// for Sink.
		assertEquals("Full Thresh", onEdt(() -> table.getColumnName(1)));
		direction("Sink");
		assertEquals("Empty Thresh", onEdt(() -> table.getColumnName(1)));
		direction("Source");

		onEdt(() -> checkBox(TalvaRa_2.page5, "Detect FIFO Overflow").doClick());
		assertTrue(MileVik_2.fifoOverflow.getValue());
	}

	@Test
	void page6SetsThePacketFeatures() throws Exception
	{
		aType("POS-PHY Level 2 Link Layer");
		portCount(3);
		// The base address combo is picked out by its Integer items, and the packet-available mode
		// combo by its Polled entry.
		JComboBox base = find(TalvaRa_2.page6, JComboBox.class, c -> c.getItemAt(0) instanceof Integer);
		assertTrue(onEdt(() -> base.isEnabled()));
		// With a PL2 A and three B ports, the base choices run from 0 to 28 in steps of 4.
		assertEquals(Arrays.asList("0", "4", "8", "12", "16", "20", "24", "28"), onEdt(() -> items(base)));
		onEdt(() -> base.setSelectedItem(8));
		assertEquals(8, MileVik_2.aBaseAddress.getValue());

		JComboBox mode = find(TalvaRa_2.page6, JComboBox.class, c -> items(c).contains("Polled"));
		onEdt(() -> mode.setSelectedItem("Polled"));
		assertEquals(PacketAvailableMode.PacketAvailableModeEnum.POLLED, MileVik_2.aPacketAvailableMode.getValue());
		assertEquals(AddressModeEnum.POLLED_MULTI, MileVik_2.aAddressMode.getValue());

		// The second B port is switched to PL2 PHY on page 2 before its base address is edited on
		// page 6.
		onEdt(() -> editCell(table(TalvaRa_2.page2), 1, 0, "PL2 PHY Layer"));
		JTable table = table(TalvaRa_2.page6);
		onEdt(() -> editCell(table, 1, 1, "12"));
		assertEquals(12, MileVik_2.bBaseAddresses[1].getValue());
		aType("POS-PHY Level 3 Link Layer");
		portCount(1);
	}

	@Test
	void page7NoFifoAndAddConverterClearEachOther() throws Exception
	{
		onEdt(() -> editCell(table(TalvaRa_2.page2), 0, 0, "Atlantic Master"));
		JCheckBox noFifo = find(TalvaRa_2.page7, JCheckBox.class, c -> c.getText().equals("No FIFO"));
		JCheckBox addConv = find(TalvaRa_2.page7, JCheckBox.class, c -> c.getText().equals("Add B converter"));
		assertTrue(onEdt(() -> noFifo.isEnabled() && addConv.isEnabled()));
		onEdt(() -> addConv.doClick());
		assertTrue(MileVik_2.bAddConvBs[0].getValue());
		// Checking No FIFO clears Add B converter in both the property and the box. Checking the
		// converter again clears No FIFO, so at most one of the two stays set.
		onEdt(() -> noFifo.doClick());
		assertTrue(MileVik_2.bNoFifos[0].getValue());
		assertFalse(MileVik_2.bAddConvBs[0].getValue());
		assertFalse(onEdt(() -> addConv.isSelected()));
		onEdt(() -> addConv.doClick());
		assertFalse(MileVik_2.bNoFifos[0].getValue());
		// Puts back Atlantic Slave for B1 so later tests see the default type.
		onEdt(() -> editCell(table(TalvaRa_2.page2), 0, 0, "Atlantic Slave"));
	}
}
