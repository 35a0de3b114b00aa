package kmk;

public class GraphHandler {

	
	
/**
 * Converts the lines of an adjacency matrix into a graph matrix that has an extra first row and column
 * holding the node indexes and an extra last row for the node degrees.
 * @param rows the lines of the adjacency matrix, with values separated by whitespace
 * @return the graph matrix
 */
	public Integer[][] convertRowsToGraph(String[] rows) {
		// the matrix has one row more than the input for the column indexes
		// and one more row at the end for the node degrees
		int rowCount = rows.length+2;
		// The column count comes from the first line, so every line needs as many tokens.
		int columnCount = rows[0].trim().split("\\s+").length + 1;
		Integer[][] matrix = new Integer[rowCount][columnCount];
		for (int i=1; i<rowCount-1; i++) {
			String[] stringRow = rows[i-1].trim().split("\\s+");
			for (int j=1; j<columnCount; j++) {
				// Labels are 1-based positions. A 3x3 input gives labels 1 to 3 in a 5x4 matrix,
				// and both the corner cell and the degrees row stay null.
				if(i==1)
					matrix[0][j] = j;
				if(j==1)
					matrix[i][0] = i;
				matrix[i][j] = Integer.parseInt(stringRow[j-1]);
			}
		}
		return matrix;
	}

	public void printGraph(Integer[][] input) {
		// Display entries in input array. 
		int colCount = input[0].length;
		for(int i = 0; i < input.length; i++) {
			String line = "";
			for(int j = 0; j < colCount; j++) { 
				line = line + input[i][j] + " ";      
			}
			line = line + "\n";
			System.out.println(line);   
		}
	}	
}
