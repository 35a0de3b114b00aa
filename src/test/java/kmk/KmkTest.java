package kmk;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class KmkTest {

	@Test
	public void pathGraphCliquesAreWrittenToFile() throws Exception {
		File in = File.createTempFile("matrix", ".txt");
		File out = File.createTempFile("kmkmin", ".txt");
		in.deleteOnExit();
		out.deleteOnExit();
		PrintWriter pw = new PrintWriter(in);
		pw.print("0 1 0 0 0\n1 0 1 0 0\n0 1 0 1 0\n0 0 1 0 1\n0 0 0 1 0\n");
		pw.close();
		String[] lines = FileReaderWriter.readLines(in.getPath());
		ArrayList<ArrayList<Integer>> maxCliques = new KmkMinCalculator(lines).getMaxCliques();
		FileReaderWriter.writeMaxCliquesToFile(maxCliques, out.getPath());
		assertEquals(Arrays.asList("{1, 2}", "{2, 3}", "{3, 4}", "{4, 5}"),
				Files.readAllLines(out.toPath()));
	}
}
