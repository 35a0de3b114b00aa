package kmk;

import javax.swing.SwingUtilities;

/**
 * Starts the window that finds the maximal cliques of a graph.
 */
public class Main {

	public static void main(String[] args) {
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
