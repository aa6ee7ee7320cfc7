package TalvaRa;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the started wizard as a user does: finds its controls, presses its buttons and answers its
 * dialogs, on the event thread.
 */
class WizardDriver
{
	/**
	 * Starts the wizard as the host does, on the CNX file and the named flow plug-ins.
	 */
	static void start(File cnx, String... plugins) throws Exception
	{
		String[] args = new String[plugins.length + 1];
		args[0] = cnx.getPath();
		System.arraycopy(plugins, 0, args, 1, plugins.length);
		onEdt(() -> TalvaRa_2.iptb_main(args));
	}

	static <T> T onEdt(Callable<T> task) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() ->
		{
			try { result.set(task.call()); }
			catch (Exception e) { failure.set(e); }
		});
		if (failure.get() != null) throw failure.get();
		return result.get();
	}

	static void onEdt(Runnable task) throws Exception
	{
		SwingUtilities.invokeAndWait(task);
	}

	/**
	 * Runs a step that may open a modal dialog, which blocks the event thread until answered.
	 */
	static void later(Runnable task)
	{
		SwingUtilities.invokeLater(task);
	}

	static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> test)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c) && test.test(type.cast(c))) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(findAll((Container)c, type, test));
		}
		return found;
	}

	static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test)
	{
		List<T> found = findAll(root, type, test);
		if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + " found");
		return found.get(0);
	}

	static AbstractButton button(Container root, String text)
	{
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/**
	 * Presses a button of the wizard frame.
	 */
	static void press(String text) throws Exception
	{
		onEdt(() -> button(TalvaRa_2.wizard, text).doClick());
	}

	/**
	 * Waits for the option pane dialog, answers it with the value, and gives its message.
	 */
	static String answer(Object value) throws Exception
	{
		for (int tries = 0; tries < 100; tries++)
		{
			String message = onEdt(() ->
			{
				for (Window w : Window.getWindows())
				{
					if (w instanceof JDialog && w.isShowing())
					{
						JOptionPane pane = find((JDialog)w, JOptionPane.class, p -> true);
						pane.setValue(value);
						return pane.getMessage().toString();
					}
				}
				return null;
			});
			if (message != null)
			{
				onEdt(() -> { });
				return message;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog opened");
	}

	/**
	 * Edits a table cell as a user does: picks the combo item shown as text, types text into a
	 * text cell, or ticks a check box cell.
	 */
	static void editCell(JTable table, int row, int col, String text)
	{
		if (!table.editCellAt(row, col)) throw new AssertionError("cell " + row + "," + col + " is not editable");
		Component editor = table.getEditorComponent();
		if (editor instanceof JComboBox)
		{
			JComboBox combo = (JComboBox)editor;
			for (int i = 0; i < combo.getItemCount(); i++)
			{
				if (combo.getItemAt(i).toString().equals(text))
				{
					combo.setSelectedIndex(i);
					return;
				}
			}
			throw new AssertionError("no item " + text);
		}
		if (editor instanceof JCheckBox) ((JCheckBox)editor).doClick();
		else ((JTextField)editor).setText(text);
		if (table.isEditing()) table.getCellEditor().stopCellEditing();
	}

	/**
	 * The items a combo offers, as shown.
	 */
	static List<String> items(JComboBox combo)
	{
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < combo.getItemCount(); i++) items.add(combo.getItemAt(i).toString());
		return items;
	}

	static File tempCnx(String name) throws Exception
	{
		return new File(Files.createTempDirectory("posphy").toFile(), name);
	}

	static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()));
	}
}
