/*
 * Shows a small window where the user enters an output file name and a row count. Pressing OK
 * writes, for each customer id, one line holding three SQL INSERT statements for a customer, its
 * name history and its contract, wrapped in a transaction. A dialog then reports the elapsed time
 * or a write failure. createAndShowGUI builds the frame around a new UI panel, centers it on the
 * screen and makes it visible.
 */
package generator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UI extends JPanel {
	private static final long serialVersionUID = 1L;

	public UI() {
		super(new BorderLayout());
		final JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(4, 1));

		final JTextField filePathField = new JTextField();
		filePathField.setBorder(BorderFactory
				.createTitledBorder("Please enter the file name"));
		panel.add(filePathField);

		final JTextField rowCountField = new JTextField();
		rowCountField.setBorder(BorderFactory
				.createTitledBorder("Please enter the count of rows"));
		panel.add(filePathField);
		panel.add(rowCountField);

		JButton button = new JButton();
		button.setText("OK");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String fileName = filePathField.getText();
				// A non-numeric or empty entry makes parseInt throw NumberFormatException; nothing
				// here catches it, so no file is written and no dialog appears.
				Integer rowCount = Integer.parseInt(rowCountField.getText());

				long start = System.currentTimeMillis();

				try {
					// FileWriter replaces any existing file with that name.
					PrintWriter pw = new PrintWriter(new FileWriter(fileName));

					// Ids run from 1 through rowCount inclusive, so a row count of 0 or less
					// leaves the file empty.
					for (int customerId = 1; customerId <= rowCount; customerId++) {
						Random rand = new Random();
						// nextInt(3) + 1 yields 1, 2 or 3; the country and segment codes are
						// chosen independently for each customer.
						Integer countryCode = rand.nextInt(3) + 1;
						Integer segmentCode = rand.nextInt(3) + 1;
						String initDate = "2015-05-01";
						String newDate = "2015-05-10";
						// The name follows the id, e.g. id 5 gives "Name 5", so every generated
						// name is distinct.
						String customerName = "Name " + customerId;

						String sqlCustomerStatement = "INSERT INTO FTE.CUSTOMER (Customer_Id, Country_Code, Customer_Since, Customer_Name, Customer_Name_Since, Customer_Segment_Code, Customer_Segment_Since) VALUES ("
								+ customerId
								+ ", "
								+ countryCode
								+ ", '"
								+ initDate
								+ "', '"
								+ customerName
								+ "', '"
								+ newDate
								+ "'"
								+ ", "
								+ segmentCode
								+ ", '"
								+ initDate
								+ "');";

						// The history row stores the name with " old" appended and a half-open
						// range '[initDate,newDate)' cast to DATERANGE, which covers the initial
						// date up to but not including the new date.
						String sqlCustomerNameStatement = "INSERT INTO FTE.CUSTOMER_NAME_HIST (Customer_Id, Country_Code, Customer_Name, DURING)VALUES ("
								+ customerId
								+ ", "
								+ countryCode
								+ ", '"
								+ customerName
								+ " old"
								+ "', CAST("
								+ "'["
								+ initDate
								+ ","
								+ newDate
								+ ")' AS DATERANGE));";
						// The contract number is "C" followed by the id, e.g. id 7 gives 'C7'.
						String sqlCustomerContractStatement = "INSERT INTO FTE.CUSTOMER_CONTRACT (Customer_Id, Country_Code, Contract_Nbr, Customer_Contract_Since)VALUES ("
								+ customerId
								+ ", "
								+ countryCode
								+ ", '"
								+ "C" + customerId + "', '" + newDate + "');";
						// BEGIN and COMMIT make each customer's three inserts one transaction, and
						// CRLF separates the statements.
						pw.write("BEGIN;" + sqlCustomerStatement + "\r\n"
								+ sqlCustomerNameStatement + "\r\n"
								+ sqlCustomerContractStatement + " COMMIT;\r\n");
					}

					// Closing flushes the output. PrintWriter methods do not throw IOException, so
					// the catch below only reacts when the FileWriter cannot be opened.
					pw.close();
				} catch (IOException e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(panel, "Could not write file " + fileName);
					return;
				}

				// The measured time covers building the statements and writing the file.
				long writeElapsedTimeMillis = System.currentTimeMillis() - start;
				JOptionPane
						.showMessageDialog(
								panel,
								"Finished writing output file. It took "
										+ writeElapsedTimeMillis
										+ " ms. Results were sent to file "
										+ fileName);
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
		JFrame frame = new JFrame("Test file generator");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Create and set up the content pane.
		JComponent newContentPane = new UI();
		newContentPane.setOpaque(true); // content panes must be opaque
		frame.setContentPane(newContentPane);
		// The size is set before the location because the centering uses getSize; on a 1920 by
		// 1080 screen the window lands at 810, 390.
		frame.setSize(300, 300);

		// Display the window.

		// find the center point of the screen
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// set the jframe location
		frame.setLocation(dim.width / 2 - frame.getSize().width / 2, dim.height
				/ 2 - frame.getSize().height / 2);
		// show jframe in the center of the screen
		frame.setSize(300, 300);

		frame.setVisible(true);
	}
}
