package generator;

import java.io.IOException;
import java.sql.SQLException;

import javax.swing.SwingUtilities;

/**
 * Class to generate a file with test queries for the FTE customer tables.
 */
public class MainCustomer {

	public static void main(String[] args) throws IOException, SQLException {
		// Swing components are built on the event-dispatch thread, so building the window is
		// queued there.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				UI.createAndShowGUI();
			}
		});
	}
}
