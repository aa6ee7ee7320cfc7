package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import MileVik.MileVik_2;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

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
		assertEquals(64, MileVik_2.aFifoThreshold.getRange().getMax(), "smallest B FIFO less 8 widest words");
		assertEquals(32, MileVik_2.bFifoBursts[0].getRange().getMax(), "B FIFO size less the A threshold");
		onEdt(() -> editCell(fifoTable(), 0, 0, "1024"));
		assertEquals(992, MileVik_2.aFifoThreshold.getRange().getMax());
		onEdt(() -> { threshold.setText("400"); threshold.postActionEvent(); });
		assertEquals(400, MileVik_2.aFifoThreshold.getValue());
		onEdt(() -> editCell(fifoTable(), 0, 1, "1000"));
		onEdt(() -> editCell(fifoTable(), 0, 0, "512"));
		assertEquals(512, MileVik_2.bFifoThresholds[0].getValue(), "a threshold out of its new range moves to the maximum");
	}

	@Test
	void burstsAreEnabledByTypeDirectionAndPortCount() throws Exception
	{
		JTextField aBurst = find(TalvaRa_2.page5, JTextField.class, f -> !f.isEnabled());
		assertFalse(MileVik_2.aFifoBurst.isEnabled(), "a single PL3 link source has no A burst");
		portCount(2);
		assertTrue(onEdt(() -> aBurst.isEnabled()));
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
