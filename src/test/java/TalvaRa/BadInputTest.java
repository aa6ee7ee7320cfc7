/*
 * Gives bad text to three page 5 controls: the FIFO threshold field, the editable remote burst
 * combo and the FIFO size table. Each test checks the message of every answered dialog, then
 * checks that both the property and the control still hold the previous value.
 */
package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import MileVik.MileVik_2;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Bad input is refused with a message, and the old value kept.
 */
class BadInputTest
{
	@BeforeAll
	static void startWizard() throws Exception
	{
		start(tempCnx("bad.cnx"));
	}

	@Test
	void textFieldRefusesNonNumbersAndValuesOutOfRange() throws Exception
	{
		JTextField threshold = find(TalvaRa_2.page5, JTextField.class, f -> f.getText().equals("64"));
		// Edits go through later, not onEdt, wherever a message dialog is expected, so that answer
		// can dismiss it; the valid entry at the end of the combo test uses onEdt because no
		// dialog comes up.
		later(() -> { threshold.setText("abc"); threshold.postActionEvent(); });
		assertEquals("abc is not a valid integer.", answer(JOptionPane.OK_OPTION));
		later(() -> { threshold.setText("500"); threshold.postActionEvent(); });
		assertTrue(answer(JOptionPane.OK_OPTION).startsWith("500 is outside the valid range (currently between 0 and 480)"));
		// Both refused entries leave the threshold at 64, the value the field was found by.
		assertEquals(64, MileVik_2.aFifoThreshold.getValue());
		assertEquals("64", onEdt(() -> threshold.getText()));
	}

	@Test
	void editableComboRefusesValuesOutOfRange() throws Exception
	{
		JComboBox remote = find(TalvaRa_2.page5, JComboBox.class, c -> c.isEditable());
		later(() -> remote.setSelectedItem("7"));
		assertEquals("7 is outside the valid range.", answer(JOptionPane.OK_OPTION));
		later(() -> remote.setSelectedItem("x"));
		assertEquals("x is not a valid number.", answer(JOptionPane.OK_OPTION));
		assertEquals(32, MileVik_2.aFifoRemoteBurst.getValue());
		assertEquals("32", onEdt(() -> remote.getSelectedItem().toString()));
		// A value inside the range is still accepted after the two refusals.
		onEdt(() -> remote.setSelectedItem("64"));
		assertEquals(64, MileVik_2.aFifoRemoteBurst.getValue());
	}

	@Test
	void tableCellRefusesNonNumbersAndValuesOutOfRange() throws Exception
	{
		JTable table = find(TalvaRa_2.page5, JTable.class, t -> t.getColumnCount() == 4);
		later(() -> editCell(table, 0, 0, "x"));
		assertEquals("The \"Size\" column accepts only integer values!", answer(JOptionPane.OK_OPTION));
		later(() -> editCell(table, 0, 0, "8"));
		assertTrue(answer(JOptionPane.OK_OPTION).startsWith("8 is outside the valid range (currently between 32 and 16384)"));
		// Neither the property nor the cell moves off 512 after the two refusals.
		assertEquals(512, MileVik_2.bFifoSizes[0].getValue());
		assertEquals(512, onEdt(() -> table.getValueAt(0, 0)));
	}
}
