/*
 * A Swing panel takes an input file name and, when OK is pressed, reads the file through
 * FileReaderWriter, checks that the matrix is square, runs KmkMinCalculator and writes the cliques
 * to a fixed output file. A dialog reports the time each step takes. createAndShowGUI places the
 * panel in a centred, fixed-size frame. All of the work runs in the button listener on the
 * event-dispatch thread, so the window does not respond while a file is read, computed or written.
 */
package kmk;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UI extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * A single name is used both for writing the results and in the messages that report them.
	 */
	private String kmkMinFileName = "kmkmin.txt";
	
	public UI() {
		
		super(new BorderLayout());

		final JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(3, 1));

		final JTextField filePathField = new JTextField();
		filePathField.setBorder(BorderFactory.createTitledBorder("Palun sisestage failinimi"));
		panel.add(filePathField);

		final JButton button = new JButton();
		button.setText("OK");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// Stays null unless readLines returns; the calculation after the try runs only in
				// that case.
				String[] fileContent = null;
				String fileName =  filePathField.getText();
				long elapsedTimeMillis = 0;
				try {
					// The timer covers only readLines, and the modal dialog waits for OK before
					// the square check runs.
					long start = System.currentTimeMillis();
					fileContent = FileReaderWriter.readLines(fileName);
					elapsedTimeMillis = System.currentTimeMillis() - start;
					JOptionPane.showMessageDialog(panel,"Finished reading input file. It took " + elapsedTimeMillis + " ms. Press OK");
					// The matrix must be square: the line count must equal the number of tokens in
					// the first line, however many spaces separate them.
					if (fileContent.length != fileContent[0].trim().split("\\s+").length) {
						JOptionPane.showMessageDialog(panel, "Viga!!! Ridade ja veergude arv peab olema v\u00f5rdne!");
						// Ends the whole program with status 64 instead of returning to the
						// window.
						System.exit(64);
					}
				} catch (IOException e1) {
					// Any IOException from reading gets this message, and the handler stops before
					// any calculation.
					JOptionPane.showMessageDialog(panel,"File " + fileName + " does not exist!");
					return;
				}
				long start = System.currentTimeMillis();
				// The constructor performs the whole search, so this timing covers the full
				// calculation.
				KmkMinCalculator kmkCalculator = new KmkMinCalculator(fileContent);
				ArrayList<ArrayList<Integer>> maxCliques = kmkCalculator.getMaxCliques();
				elapsedTimeMillis = System.currentTimeMillis() - start;
				JOptionPane.showMessageDialog(panel,"Calculation took " + elapsedTimeMillis + " ms. Now writing results to output file. Press OK");
				start = System.currentTimeMillis();
				try {
					FileReaderWriter.writeMaxCliquesToFile(maxCliques, kmkMinFileName);
				} catch (IOException e1) {
					// On a write failure the stack trace is printed and the success dialog is
					// skipped.
					e1.printStackTrace();
					JOptionPane.showMessageDialog(panel, "Could not write results to file " + kmkMinFileName);
					return;
				}
				long writeElapsedTimeMillis = System.currentTimeMillis() - start;
				JOptionPane.showMessageDialog(panel,"Finished writing output file. It took " + writeElapsedTimeMillis + " ms. Results were sent to file " + kmkMinFileName);
			}
		});

		panel.add(button);

		add(panel, BorderLayout.CENTER);
	}

	/**
	 * Create the GUI and show it. For thread safety, this method should be
	 * invoked from the event-dispatching thread.
	 */
	public static void createAndShowGUI() {

		// Create and set up the window.
		final JFrame frame = new JFrame("Maksimaalsete klikkide leidmine - min");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Add content to the window.
		JComponent newContentPane = new UI();
		newContentPane.setOpaque(true); // content panes must be opaque
		frame.setContentPane(newContentPane);
		frame.setSize(300, 300);

		// Display the window.
		final Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// The size must be set first, since the centring reads it. Example: on a 1920x1080 screen
		// the frame goes to (810, 390).
		frame.setLocation(dim.width / 2 - frame.getSize().width / 2, dim.height / 2 - frame.getSize().height / 2);
		frame.setSize(300, 300);

		frame.setVisible(true);

	}
}
