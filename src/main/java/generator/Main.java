/*
 * Builds a 100 by 100 grid of random 0 or 1 values, one row per line with values separated by
 * single spaces, and writes it to a fixed output file. The whole text is built in memory first and
 * then written in one call.
 */
package generator;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

public class Main {

	public static void main(String[] args) {
		// The name of the file to write.
		String fileName = "/home/user/Desktop/inputKMK.txt";
		int minValue = 0;
		int maxValue = 1;
		int rows = 100;
		int columns = 100;
		String resultString = "";
		for (int i = 0; i < rows; i++) {
			String line = "";
			for (int j = 0; j < columns; j++) {
				Random rand = new Random();
				// nextInt(bound) returns 0 up to bound minus one, so maxValue + 1 gives values
				// from 0 through maxValue inclusive; with maxValue 1 each entry is 0 or 1.
				Integer randomNum = rand.nextInt((maxValue + 1));
				// The space goes before every value except the first, so rows have no trailing
				// space, e.g. "0 1 1".
				if (j != 0) {
					line = line + " ";
				}
				line = line + randomNum.toString();
			}
			resultString = resultString + line + "\n";
			System.out.println("Writing row " + i);
		}

		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(fileName));
			writer.write(resultString);

		} catch (IOException e) {
			// Failing to open or write the file stops the program with an unchecked exception
			// carrying the original IOException.
			throw new UncheckedIOException(e);
		} finally {
			// Closing in finally also flushes the buffered text; an error while closing is
			// ignored.
			try {
				if (writer != null)
					writer.close();
			} catch (IOException e) {
			}
		}

	}
}
