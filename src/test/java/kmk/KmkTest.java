/*
 * Tests KmkMinCalculator on adjacency-matrix rows of space-separated 0 and 1, with cliques
 * reported using 1-based node numbers. One test goes from file through calculator to output file.
 * The other compares the cliques found for several small graphs.
 */
package kmk;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class KmkTest {

	@Test
	public void pathGraphCliquesAreWrittenToFile() throws Exception {
		File in = File.createTempFile("matrix", ".txt");
		File out = File.createTempFile("kmkmin", ".txt");
		in.deleteOnExit();
		out.deleteOnExit();
		PrintWriter pw = new PrintWriter(in);
		// This symmetric matrix is the path 1-2-3-4-5, so its maximal cliques are exactly its four
		// edges.
		pw.print("0 1 0 0 0\n1 0 1 0 0\n0 1 0 1 0\n0 0 1 0 1\n0 0 0 1 0\n");
		pw.close();
		String[] lines = FileReaderWriter.readLines(in.getPath());
		ArrayList<ArrayList<Integer>> maxCliques = new KmkMinCalculator(lines).getMaxCliques();
		FileReaderWriter.writeMaxCliquesToFile(maxCliques, out.getPath());
		// Each clique is expected as one line, with node numbers in braces separated by a comma
		// and a space.
		assertEquals(Arrays.asList("{1, 2}", "{2, 3}", "{3, 4}", "{4, 5}"),
				Files.readAllLines(out.toPath()));
	}

	@Test
	public void findsExactlyTheMaximalCliques() {
		// a clique inside a larger, non-contiguous in node order, is dropped
		assertCliques(Arrays.asList("[1, 2, 3]", "[1, 4]", "[3, 5]", "[4, 5]"),
				"0 1 1 1 0", "1 0 1 0 0", "1 1 0 0 1", "1 0 0 0 1", "0 0 1 1 0");
		// graphs with no edges: every node is a clique of its own
		assertCliques(Arrays.asList("[1]", "[2]", "[3]"), "0 0 0", "0 0 0", "0 0 0");
		// A single row "0" is a one-node graph whose only clique is [1].
		assertCliques(Arrays.asList("[1]"), "0");
		// octahedron: cliques of earlier passes below the outermost level are kept
		assertCliques(Arrays.asList("[1, 3, 5]", "[1, 3, 6]", "[1, 4, 5]", "[1, 4, 6]",
				"[2, 3, 5]", "[2, 3, 6]", "[2, 4, 5]", "[2, 4, 6]"),
				"0 0 1 1 1 1", "0 0 1 1 1 1", "1 1 0 0 1 1", "1 1 0 0 1 1", "1 1 1 1 0 0", "1 1 1 1 0 0");
	}

	private static void assertCliques(List<String> expected, String... rows) {
		List<String> found = new ArrayList<String>();
		for (ArrayList<Integer> clique : new KmkMinCalculator(rows).getMaxCliques())
			found.add(clique.toString());
		// The clique strings are sorted so the check does not depend on output order; the sort is
		// by text, which orders [1, 2, 3] before [1, 4].
		Collections.sort(found);
		assertEquals(expected, found);
	}
}
