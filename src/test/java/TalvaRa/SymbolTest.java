/*
 * Checks that the block symbol beside the wizard pages follows page settings. It starts the wizard
 * once on a CNX file in a new temp folder, a file that does not exist yet. It reads the symbol's
 * recorded items by kind. It then changes controls on pages 1 and 3 on the event thread and checks
 * the box count, repeated labels, arrow direction and width label.
 */
package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import JWizard.Symbol.JWizardSymbol;

import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The block symbol follows the settings.
 */
class SymbolTest
{
	@BeforeAll
	static void startWizard() throws Exception
	{
		start(tempCnx("symbol.cnx"));
	}

	/**
	 * Gives the labels in drawing order with duplicates kept, which the ATL_SLV count below relies
	 * on.
	 */
	static List<String> texts()
	{
		return TalvaRa_2.wizard.symbol.getItems().stream().filter(item -> item instanceof JWizardSymbol.Text)
			.map(item -> ((JWizardSymbol.Text)item).text).collect(Collectors.toList());
	}

	static long boxes()
	{
		return TalvaRa_2.wizard.symbol.getItems().stream().filter(item -> item instanceof Rectangle).count();
	}

	static Line2D arrow()
	{
		// Takes the first line recorded as the data arrow; get throws if the symbol has no line.
		return (Line2D)TalvaRa_2.wizard.symbol.getItems().stream().filter(item -> item instanceof Line2D).findFirst().get();
	}

	@Test
	void symbolShowsDirectionBoxesAndWidths() throws Exception
	{
		// "symbol" matches the CNX file's name without its extension.
		assertTrue(texts().containsAll(List.of("PL3_LNK", "ATL_SLV", "32", "symbol")));
		assertEquals(3, boxes(), "A box, one B box and the bus dot");
		assertTrue(arrow().getX2() < arrow().getX1(), "TX data flows from B to A");

		// With an always-true test, find gives the first combo box in a depth-first walk of page
		// 1; choosing 3 there adds two boxes (3 to 5).
		onEdt(() -> find(TalvaRa_2.page1, JComboBox.class, c -> true).setSelectedItem(3));
		assertEquals(5, boxes());
		assertEquals(3, texts().stream().filter(t -> t.equals("ATL_SLV")).count());

		onEdt(() -> button(TalvaRa_2.page1, "Sink").doClick());
		assertTrue(arrow().getX2() > arrow().getX1(), "RX data flows from A to B");

		// Page 3's first combo sets the width that the symbol then shows as a label.
		onEdt(() -> find(TalvaRa_2.page3, JComboBox.class, c -> true).setSelectedItem("16"));
		assertTrue(texts().contains("16"));
	}
}
