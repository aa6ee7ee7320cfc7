/*
 * Drives one wizard through a two-port setup with the pin planner plug-in named, and presses
 * Finish once before any test runs. Most tests then inspect the outputs of that single run: the
 * CNX text kept in written, the adjustments log, and the files the plug-in writes and registers
 * beside the CNX file. The last test restarts the wizard on the saved file in a separate JVM and
 * checks that its PRIVATE lines come back unchanged.
 */
package TalvaRa;

import static TalvaRa.WizardDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import JWizard.Main.JWizardClass;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Finish on a two-port configuration, with the pin planner plug-in named: the CNX file, the
 * adjustments log and the plug-in's files, and the settings read back at the next start.
 */
class FinishTest
{
	static File cnx;
	/**
	 * Holds the CNX text as read straight after Finish, before the restart test rewrites the file.
	 */
	static String written;

	@BeforeAll
	static void configureAndFinish() throws Exception
	{
		cnx = tempCnx("my_core.cnx");
		start(cnx, PosphyPinPlannerPlugin.class.getName());
		// Selects two B ports, then sets B2 to PL3 PHY, A parity to pass-through, the A threshold
		// to 100 and B1's FIFO size to 1024; the expected constants below reflect these choices.
		onEdt(() -> find(TalvaRa_2.page1, JComboBox.class, c -> true).setSelectedItem(2));
		onEdt(() -> editCell(find(TalvaRa_2.page2, JTable.class, t -> true), 1, 0, "PL3 PHY Layer"));
		onEdt(() -> find(TalvaRa_2.page4, JComboBox.class, c -> true).setSelectedItem("Pass through"));
		JTextField threshold = find(TalvaRa_2.page5, JTextField.class, f -> f.getText().equals("64"));
		onEdt(() -> { threshold.setText("100"); threshold.postActionEvent(); });
		onEdt(() -> editCell(find(TalvaRa_2.page5, JTable.class, t -> t.getColumnCount() == 4), 0, 0, "1024"));
		press("Finish");
		written = read(cnx);
	}

	@Test
	void finishWritesModuleConstantsPortsAndConnections()
	{
		// Each list constant holds A's entry followed by one entry per B port. For example,
		// gio_bus_mode reads LINK for A, SLAVE for the default B1 and PHY for the edited B2.
		assertTrue(written.contains("MODULE: auk_pac_mtx_mw\n"));
		assertTrue(written.contains("PRIVATE: B_PORT_COUNT 2\n"));
		assertTrue(written.contains("CONSTANT: gio_number_of_interface_b 2\n"));
		assertTrue(written.contains("CONSTANT: gio_bus_mode \"LINK,SLAVE,PHY\"\n"));
		assertTrue(written.contains("CONSTANT: gio_bus_direction \"TX,RX,RX\"\n"));
		assertTrue(written.contains("CONSTANT: gio_address_width \"1,0,0\"\n"));
		assertTrue(written.contains("CONSTANT: gio_dpav_range \"2,0,1\"\n"));
		assertTrue(written.contains("CONSTANT: gio_prty_mode \"PASS_THROUGH,ODD,ODD\"\n"));
		assertTrue(written.contains("CONSTANT: gio_mux_present \"1,0,0\"\n"));
		assertTrue(written.contains("CONSTANT: gfifo_depth \"0,256,128\"\n"));
		assertTrue(written.contains("CONSTANT: gio_full_on_thresh \"100,64,64\"\n"));

		// A CONNECT line names the driver first: the module pin for an output, and the top-level
		// port for an input.
		assertTrue(written.contains("USED_PORT: a_tdat output 32\nCONNECT: a_tdat @data_outa 32\n"));
		assertTrue(written.contains("USED_PORT: a_tadr output 1\n"));
		assertTrue(written.contains("USED_PORT: b1_dat input 32\nCONNECT: @data_inb1 b1_dat 32\n"));
		assertTrue(written.contains("USED_PORT: b2_tdat input 32\nCONNECT: @data_inb2 b2_tdat 32\n"));
		assertTrue(written.contains("CONNECT: b2_dtpa @dpav_outb2 1\n"));
		assertTrue(written.contains("CONNECT: @sx_inb2 GND\n"), "an excluded input is tied to ground");
		assertTrue(written.contains("CONNECT: @data_inb3 GND 64\n"), "an unused port is tied at its full width");
		assertTrue(written.contains("CONNECT: @b2_full_on_thresh 64 16\n"));
		assertTrue(written.contains("CONNECT: @b3_fifo_burst GND 16\n"));
	}

	@Test
	void finishLogsTheGenericsRaisedToTheirMinimum() throws Exception
	{
		assertEquals("Generic gio_fifo_burst(0) was adjusted from 0 to 8.\n",
			read(new File(cnx.getParentFile(), "generic_adjustments.txt")));
	}

	@Test
	void pinPlannerPluginWritesAndRegistersItsFiles() throws Exception
	{
		File dir = cnx.getParentFile();
		assertTrue(read(new File(dir, "my_core.ppf")).contains("<pinplan blockname=\"pl3_link_source\" fileref=\"./my_core.ppx\"/>"));
		String ppx = read(new File(dir, "my_core.ppx"));
		assertTrue(ppx.contains("<pin name=\"a_tdat[31..0]\" direction=\"output\" scope=\"external\" />"));
		assertTrue(ppx.contains("<pin name=\"a_dtpa[1..0]\" direction=\"input\" scope=\"external\" />"));
		assertTrue(read(new File(dir, "my_core.sdc")).contains("create_clock"));
		Map<String, String> generated = JWizardClass.getIPTBSharedObjects().getGenerateTimeFiles();
		assertTrue(generated.get("my_core.ppx").contains("my_core.ppf file"));
		assertTrue(generated.get("my_core.ppf").contains("Pin Planner"));
	}

	@Test
	void settingsWrittenAtFinishAreReadBackAtTheNextStart() throws Exception
	{
		// A fresh JVM carries none of this run's static wizard state, so the restarted wizard can
		// get its settings only from the CNX file. Its output is discarded, but its errors appear
		// in the test log.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), StartAndFinish.class.getName(), cnx.getPath())
			.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		// Only PRIVATE lines are compared, because pressing Finish again rewrites the rest of the
		// file.
		assertEquals(privates(written), privates(read(cnx)));
	}

	private static String privates(String cnx)
	{
		return cnx.lines().filter(line -> line.startsWith("PRIVATE:")).collect(Collectors.joining("\n"));
	}

	/**
	 * A user who starts the wizard on a saved CNX file and presses Finish at once.
	 */
	static class StartAndFinish
	{
		public static void main(String[] args) throws Exception
		{
			start(new File(args[0]));
			press("Finish");
			System.exit(0);
		}
	}
}
