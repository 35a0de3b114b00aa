/*
 * Static helpers read a text file into an array of its lines, add one to every index in a list of
 * index lists, and write such lists to a file with one brace-delimited list per line. The filename
 * and analyseMethod fields are only reachable through their getters and setters; the static
 * methods do not use them.
 */
package kmk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class FileReaderWriter {
	private String filename;
	private String analyseMethod;
	/**
	 * Returns an array of string, where each element of the array represents a line of the file fileName given as an argument.
	 */

	public static String[] readLines(String fileName) throws IOException {
		// FileReader throws FileNotFoundException when the file cannot be opened.
		FileReader fileReader =
				new FileReader(fileName);

		// Always wrap FileReader in BufferedReader.
		BufferedReader bufferedReader =
				new BufferedReader(fileReader);
		List<String> lines = new ArrayList<String>();
		String line = null;

		// readLine returns each line without its terminator, and an empty file yields a
		// zero-length array.
		while ((line = bufferedReader.readLine()) != null) {
			lines.add(line);
		}

		// Always close files.
		bufferedReader.close();
		return lines.toArray(new String[lines.size()]);
	}
	
	public static void writeMaxCliquesToFile(ArrayList<ArrayList<Integer>> maxCliques, String fileName) throws IOException {
		// The output file is created or overwritten.
		PrintWriter pw = new PrintWriter(new FileWriter(fileName));

		int rows = maxCliques.size();
		for (int i=0; i<rows; i++) {
			// A list prints as "[1, 2, 3]", so the bracket replacements turn it into "{1, 2, 3}".
			String line = maxCliques.get(i).toString();
			line = line.replace("[","{");
			line = line.replace("]","}");
			pw.write(line+ "\r\n");
		}
		pw.close();
   	}
	
	/**
	 * Builds new lists and leaves the input unchanged, e.g. [[0, 2], [1]] becomes [[1, 3], [2]].
	 */
	public static ArrayList<ArrayList<Integer>> incrementIndexes (ArrayList<ArrayList<Integer>> maxCliques) {
		ArrayList<ArrayList<Integer>> incremented = new ArrayList<>();
		for (int i=0; i<maxCliques.size(); i++) {
			ArrayList<Integer> maxClique = maxCliques.get(i);
			ArrayList<Integer> incrementedMaxClique = new ArrayList<>();
			for (int j=0; j<maxClique.size(); j++) {
				incrementedMaxClique.add(maxClique.get(j)+1);
			}
			incremented.add(incrementedMaxClique);
		}
		return incremented;
	}
	
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getAnalyseMethod() {
		return analyseMethod;
	}
	public void setAnalyseMethod(String analyseMethod) {
		this.analyseMethod = analyseMethod;
	}
}
