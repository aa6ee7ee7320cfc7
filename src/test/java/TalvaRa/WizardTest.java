/*
 * Drives the running wizard as a user would through its frame buttons. It checks the opening state
 * and that each integer and enum property in MileVik_2.mileVik starts legal. It walks Next and
 * Back over the seven pages, opens help by button and by F1, and answers the Cancel confirmation
 * both ways. All tests share one wizard started once, and each test first returns to page one.
 * Answering Yes ends the JVM, so that case runs in a child process.
 */
package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import JWizard.Symbol.JWizardSymbol;

import MileVik.EnumProperty;
import MileVik.IntegerProperty;
import MileVik.MileVik_2;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Start, page walk, Help and Cancel of the started wizard.
 */
class WizardTest
{
	@BeforeAll
	static void startWizard() throws Exception
	{
		start(tempCnx("start.cnx"));
	}

	/**
	 * Tests share one wizard and run in no fixed order, so each begins by pressing Back until it
	 * is disabled.
	 */
	@BeforeEach
	void backToPageOne() throws Exception
	{
		while (onEdt(() -> button(TalvaRa_2.wizard, "< Back").isEnabled())) press("< Back");
	}

	@Test
	void startsOnPageOneWithTheSymbolAndLegalProperties() throws Exception
	{
		assertTrue(onEdt(() -> TalvaRa_2.wizard.isShowing() && TalvaRa_2.page1.isShowing()));
		assertTrue(onEdt(() -> TalvaRa_2.wizard.symbol.isShowing()));
		assertTrue(TalvaRa_2.wizard.symbol.getItems().stream().anyMatch(
			item -> item instanceof JWizardSymbol.Text && ((JWizardSymbol.Text)item).text.equals("PL3_LNK")));
		// An integer property's value must lie in its range; an enum property's range is a flag
		// array indexed by the current value's value(), and that flag must be set. Other kinds go
		// unchecked.
		for (int i = 0; i < MileVik_2.mileVik.length; i++)
		{
			if (MileVik_2.mileVik[i] instanceof IntegerProperty)
			{
				IntegerProperty p = (IntegerProperty)MileVik_2.mileVik[i];
				assertTrue(p.getRange().isInRange(p.getValue()), p.getName());
			}
			else if (MileVik_2.mileVik[i] instanceof EnumProperty)
			{
				EnumProperty p = (EnumProperty)MileVik_2.mileVik[i];
				assertTrue(p.getRange()[p.getValue().value()], p.getName());
			}
		}
	}

	@Test
	void nextAndBackWalkAllSevenPages() throws Exception
	{
		Object[] pages = {TalvaRa_2.page1, TalvaRa_2.page2, TalvaRa_2.page3, TalvaRa_2.page4,
			TalvaRa_2.page5, TalvaRa_2.page6, TalvaRa_2.page7};
		// Starts at index 1 because page 1 is already showing; six presses reach page 7, where
		// Next must be disabled.
		for (int i = 1; i < pages.length; i++)
		{
			press("Next >");
			final int page = i;
			assertTrue(onEdt(() -> ((java.awt.Component)pages[page]).isShowing()), "page " + (i + 1));
		}
		assertFalse(onEdt(() -> button(TalvaRa_2.wizard, "Next >").isEnabled()));
		// Six Back presses, one for each Next, must return to page 1.
		for (int i = 0; i < pages.length - 1; i++) press("< Back");
		assertTrue(onEdt(() -> TalvaRa_2.page1.isShowing()));
	}

	@Test
	void helpOpensTheShownPagesHelpAndF1Too() throws Exception
	{
		press("Help");
		assertTrue(onEdt(() -> TalvaRa_2.wizard.helpFrame.isShowing()));
		assertTrue(helpPage().endsWith("/help/page1.html"));

		press("Next >");
		assertTrue(helpPage().endsWith("/help/page2.html"), "an open help follows the page");

		// Hiding help first proves that F1 reopens it rather than finding it still open.
		onEdt(() -> TalvaRa_2.wizard.helpFrame.setVisible(false));
		// An F1 key release on the wizard frame, sent through the focus manager, must open help
		// for the page now shown, page 2.
		onEdt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchEvent(
			new KeyEvent(TalvaRa_2.wizard, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
		assertTrue(onEdt(() -> TalvaRa_2.wizard.helpFrame.isShowing()));
		assertTrue(helpPage().endsWith("/help/page2.html"));
	}

	private static String helpPage() throws Exception
	{
		// The first editor pane in the help frame holds the shown page; its URL is compared by
		// suffix.
		return onEdt(() -> find(TalvaRa_2.wizard.helpFrame, JEditorPane.class, p -> true).getPage().toString());
	}

	@Test
	void cancelAsksAndNoKeepsTheWizardOpen() throws Exception
	{
		// Cancel opens a modal confirmation that blocks the event thread, so it is clicked with
		// invokeLater while answer polls for the dialog from this thread.
		later(() -> button(TalvaRa_2.wizard, "Cancel").doClick());
		// Answering No must leave the frame showing; the dialog's message must mention exit.
		assertTrue(answer(JOptionPane.NO_OPTION).contains("exit"));
		assertTrue(onEdt(() -> TalvaRa_2.wizard.isShowing()));
	}

	@Test
	void cancelYesEndsTheProcessWithStatusTwo() throws Exception
	{
		// Yes ends the JVM, so a fresh java from the same runtime and class path runs CancelYes on
		// its own temp CNX file, discarding output and passing errors through.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), CancelYes.class.getName(),
			tempCnx("cancel.cnx").getPath()).redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// A child still running after 60 seconds fails here, before its status is read.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(2, p.exitValue());
	}

	/**
	 * A user who starts the wizard, presses Cancel and answers Yes.
	 */
	static class CancelYes
	{
		public static void main(String[] args) throws Exception
		{
			start(new File(args[0]));
			later(() -> button(TalvaRa_2.wizard, "Cancel").doClick());
			answer(JOptionPane.YES_OPTION);
			// Sleeping keeps the child alive for 30 seconds, within the parent's 60 second wait,
			// while the Yes answer ends it.
			Thread.sleep(30000);
		}
	}
}
