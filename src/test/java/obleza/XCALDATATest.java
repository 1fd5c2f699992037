/*
 * Drives the XCALDATA Swing window through JUnit by launching it, locating its text field and
 * buttons, and clicking them. Each test presses a button, waits for the modal dialog it opens,
 * answers it, and then checks the window or the files on disk. The helpers chain together. press
 * clicks the button and polls for a visible dialog. answer and choose act on that dialog and flush
 * the event queue so that assertions see the finished state.
 */
package obleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XCALDATATest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private Frame frame;
	private JTextField sourceField;
	private JButton browseButton;
	private JButton startButton;

	@Before
	public void openWindow() {
		XCALDATA.main(new String[0]);
		// If several visible frames carry this title, the loop keeps the last one it sees.
		for (Frame each : Frame.getFrames())
			if (each.isVisible() && "XCAP FILEMANAGER v3.1".equals(each.getTitle()))
				frame = each;
		// A null text matches the first JTextField found in a depth-first walk.
		sourceField = find(frame, JTextField.class, null);
		browseButton = find(frame, JButton.class, "Browse");
		startButton = find(frame, JButton.class, "Start");
	}

	@After
	public void closeWindow() {
		// Disposing hides the frame, so the next test's title lookup skips it.
		frame.dispose();
	}

	@Test
	public void startWithoutFolderAsksForOne() throws Exception {
		assertEquals("Please Select Source Folder", answer(startButton));
		assertNull("no other dialog follows", showingDialog());
	}

	@Test
	public void browsePutsChosenFolderInField() throws Exception {
		choose(temp.getRoot());
		assertEquals(temp.getRoot().getPath(), sourceField.getText());
	}

	@Test
	public void startMovesEachRecognisedFileIntoItsFolder() throws Exception {
		File source = temp.newFolder("logs");
		String[][] moved = { { "20261201-M1_auto_c1.aof", "M1" }, { "y-m2.drm", "M2" }, { "z_auto_c3.drm", "M3" },
				{ "W_AUTO_C4.AOF", "M4" }, { "v-m5.drm", "M5" }, { "u-m6.aof", "M6" }, { "t_auto_c6.scn", "Scanner" } };
		String[] kept = { "a-m2.txt", "b-m1.aof", "c-m2.scn" };
		for (String[] file : moved)
			new File(source, file[0]).createNewFile();
		for (String name : kept)
			new File(source, name).createNewFile();
		choose(source);

		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			assertEquals("Files are moved to respected Folder", answer(startButton));
		} finally {
			System.setOut(console);
		}
		// The program prints one line to standard output, and here it must read 7, which equals
		// the number of entries in moved.
		assertEquals("7", printed.toString().trim());
		for (String[] file : moved)
			assertTrue(file[0], new File(source, file[1] + "/" + file[0]).isFile());
		for (String name : kept)
			assertTrue(name, new File(source, name).isFile());

		// A second run, after the M2 folder already exists, must still move the new file into it.
		new File(source, "d-m2.aof").createNewFile();
		assertEquals("Files are moved to respected Folder", answer(startButton));
		assertTrue(new File(source, "M2/d-m2.aof").isFile());
	}

	private void choose(File folder) throws Exception {
		JFileChooser chooser = find(press(browseButton), JFileChooser.class, null);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(folder);
			chooser.approveSelection();
		});
		// This empty task returns only after events queued by approveSelection have run, so the
		// caller reads the updated field.
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Presses the button and answers the message dialog it shows; returns the message. */
	private static String answer(JButton button) throws Exception {
		JOptionPane pane = find(press(button), JOptionPane.class, null);
		SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
		// Flushes the queue so the dialog has closed and the button handler has finished before
		// the test returns.
		SwingUtilities.invokeAndWait(() -> {});
		return String.valueOf(pane.getMessage());
	}

	private static JDialog press(JButton button) throws InterruptedException {
		// The click runs via invokeLater because the modal dialog blocks the event thread until it
		// is answered.
		SwingUtilities.invokeLater(button::doClick);
		// Polls up to 100 times, 100 ms apart, which gives about ten seconds in all.
		for (int tries = 0; tries < 100; tries++) {
			JDialog dialog = showingDialog();
			if (dialog != null)
				return dialog;
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog after pressing " + button.getText());
	}

	private static JDialog showingDialog() {
		// Returns the first visible JDialog, since the tests expect at most one dialog at a time.
		for (Window window : Window.getWindows())
			if (window instanceof JDialog && window.isVisible())
				return (JDialog) window;
		return null;
	}

	private static <T> T find(Container container, Class<T> type, String text) {
		for (Component child : container.getComponents()) {
			// A non-null text is checked through a cast to AbstractButton, so it only suits button
			// types.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
