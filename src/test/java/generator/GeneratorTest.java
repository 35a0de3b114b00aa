/*
 * Tests for the generator programs. The first test runs Main.main twice: once with a folder
 * sitting where the matrix file goes, expecting an UncheckedIOException, and then normally,
 * checking the file holds 100 rows of 100 space-separated 0 or 1 tokens. The second test fills the
 * text fields of the first panel of UI and clicks its button. It reads each resulting dialog
 * message through MessageRecorder, because headless mode throws before any dialog can be shown.
 */
package generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import org.junit.Test;

public class GeneratorTest {

	@Test
	public void mainWritesRandomSquareZeroOneMatrix() throws Exception {
		new File("/home/user/Desktop").mkdirs();
		File file = new File("/home/user/Desktop/inputKMK.txt");
		// Any earlier matrix file is removed and a folder is made in its place, so the first run
		// cannot open the path for writing.
		file.delete();
		file.mkdir();
		try {
			Main.main(new String[0]);
			fail("a folder cannot be written as the matrix file");
		} catch (UncheckedIOException expected) {
		} finally {
			// The folder is removed even when the first run does not throw, so the second run can
			// create the real file.
			file.delete();
		}
		Main.main(new String[0]);
		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals(100, lines.size());
		for (String line : lines) {
			String[] tokens = line.split(" ");
			assertEquals(100, tokens.length);
			for (String token : tokens)
				assertTrue(token, token.equals("0") || token.equals("1"));
		}
	}

	@Test
	public void customerWindowWritesOneTransactionPerCustomer() throws Exception {
		File out = File.createTempFile("customers", ".sql");
		out.deleteOnExit();
		// Fields are collected in component order, so the first field takes the output path and
		// the second takes the customer count.
		JPanel panel = (JPanel) new UI().getComponent(0);
		List<JTextField> fields = new ArrayList<JTextField>();
		JButton ok = null;
		for (java.awt.Component c : panel.getComponents()) {
			if (c instanceof JTextField)
				fields.add((JTextField) c);
			else if (c instanceof JButton)
				ok = (JButton) c;
		}
		fields.get(0).setText(out.getPath());
		fields.get(1).setText("3");
		assertTrue(clickAndReadDialog(ok).startsWith("Finished writing output file."));
		// Each customer's BEGIN ... COMMIT block puts its three statements on CRLF-ended lines.
		String[] blocks = new String(Files.readAllBytes(out.toPath())).split("(?<=COMMIT;\r\n)");
		// The lookbehind split keeps each COMMIT;\r\n at the end of its own block, so three
		// customers give exactly three blocks.
		assertEquals(3, blocks.length);
		for (int id = 1; id <= 3; id++) {
			String block = blocks[id - 1];
			assertTrue(block, block.startsWith("BEGIN;INSERT INTO FTE.CUSTOMER (Customer_Id"));
			assertEquals(3, block.split("\r\n").length);
			// Customer ids are expected in file order from 1, so block 2 must hold VALUES (2, and
			// 'C2'.
			assertTrue(block, block.contains("VALUES (" + id + ", "));
			assertTrue(block, block.contains("'C" + id + "'"));
			assertTrue(block, block.endsWith(" COMMIT;\r\n"));
		}
		// a file that cannot be created is reported, not announced as written
		fields.get(0).setText(out.getPath() + "-folder/customers.sql");
		assertEquals("Could not write file " + fields.get(0).getText(), clickAndReadDialog(ok));
	}

	private static String clickAndReadDialog(JButton ok) {
		// Option panes made after this line get their look from MessageRecorder.createUI, which
		// records the message.
		UIManager.put("OptionPaneUI", MessageRecorder.class.getName());
		try {
			// The message is recorded when the pane is built, before showing the dialog throws
			// HeadlessException.
			ok.doClick();
			fail("the dialog needs a display");
		} catch (HeadlessException expected) {
		}
		return MessageRecorder.message;
	}

	/** Option pane look that keeps the message of the last dialog, which headless mode cannot show. */
	public static class MessageRecorder extends BasicOptionPaneUI {
		/**
		 * The field is static because createUI is static, and each new dialog overwrites it, so it
		 * holds only the latest message.
		 */
		static String message;

		public static ComponentUI createUI(JComponent pane) {
			message = (String) ((JOptionPane) pane).getMessage();
			return new MessageRecorder();
		}
	}
}
