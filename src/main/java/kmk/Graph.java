package kmk;

import java.util.ArrayList;

/**
 * Holds a bordered adjacency matrix together with the state of the maximal-clique search. Row 0
 * and column 0 carry node labels, and the last row carries degrees.
 */
public class Graph {
	private Integer[][] graphBody; // Stores the graphBody adjacency matrix itself.
	// The matrix has a column for every node, and a row for every node. 
	// Column 0 will contain the node indexes for each row, row 0 will contain the node indexes for each column.
	// The last row of the graphBody matrix contains the number of edges for every node.
//	The graphBody is extended with one extra row, in which there will be stored the degrees of the nodes - and it is initially empty.
//	If one of the nodes is deleted (after being a part of a clique), its index in the first column and row will be multiplied by -1.
//	This will signal we have deleted it from the list. Moreover, we will set the status of the rows and columns in this matrix corresponding to the nodes to zero.
	private Integer nodeCount; // Stores the current number of nodes of the graphBody.
	private Integer minDegreeNode; // Stores the node with the minimal degree.
	private ArrayList<Integer> minDegreeNodeNeighbours; // Stores the neighbours of the node with the minimal degree.
	private ArrayList<ArrayList<Integer>> maxCliques; // Stores all maximal cliques of the graphBody.

	public Graph() {
		this.setMaxCliques(new ArrayList<ArrayList<Integer>>());
	}
	
	/**
	 * Removes a set of nodes, given as an argument. 
	 * Actually, in the first column and row, we modify the containing values by multiplying it with -1. 
	 * This indicates these rows and columns should not be considered, 
	 * as there have been removed. Moreover, for these columns and rows, 
	 * we set all values to 0.
	 * @param nodesToRemove the node indexes to remove
	 */
	public void removeNode(ArrayList<Integer> nodesToRemove) {
		int removableNodeCount = nodesToRemove.size();
		// The count drops by the size of the list, including entries that are duplicates or match
		// no current label.
		this.nodeCount = this.nodeCount - removableNodeCount;
		int arrayLength = this.graphBody.length;
		//the degrees row should not be cleared
		//also, the first row and column containing the node indexes should not be cleared
		for (int i = 0; i < arrayLength; i++) {
			// The corner cell and column 0 of the degrees row hold null, so this check skips both.
			if(this.graphBody[i][0] != null)
			if (nodesToRemove.contains(this.graphBody[i][0])) {
				this.graphBody[i][0] = this.graphBody[i][0] * (-1);
				this.graphBody[0][i] = this.graphBody[0][i] * (-1);
				// j runs from 1 to length-2. This skips label row and column 0 and keeps the
				// degrees row. With n nodes it covers columns 1 to n.
				for (int j=1; j<arrayLength-1; j++) {
					this.graphBody[i][j] = 0;
					this.graphBody[j][i] = 0;
				}
			}
		}
		
	}
	
	/**
	 * Initializes the degrees row contained in the last row of the adjacency matrix graphBody. 
	 * All values are initially set to 0.
	 */
	public void initDegrees() {
		int arrayLength = graphBody.length;
		int colCount = graphBody[0].length;
		// Starting at 1 keeps column 0 of the degrees row null, which removeNode relies on.
		for(int i=1; i<colCount; i++) {
			graphBody[arrayLength-1][i] = 0;
		}
	}
	
	/**
	 * Gets an edge between nodes with the first and second index.
	 */
	public int getEdge(int node1, int node2) {
		for (int i=1; i<graphBody.length-1; i++) {
			// Comparing an Integer with an int unboxes it, so labels match by value. Rows 1 to
			// length-2 always carry a label.
			if(graphBody[i][0] == node1) {
				for (int j=1; j<graphBody[j].length; j++) {
					if(graphBody[0][j] == node2) {
						return graphBody[i][j];
					}
				}
			}
		}
		// When no label matches, as happens for a removed node, the cell is read by raw position.
		return this.graphBody[node1][node2];
	}
	
	public Integer[][] getGraphBody() {
		return graphBody;
	}
	public void setGraphBody(Integer[][] graphBody) {
		this.graphBody = graphBody;
	}
	/**
	 * Returns 2 x n: row 0 holds labels (negative once removed) and row 1 holds degrees. Three
	 * nodes give a 2x3 array.
	 */
	public Integer[][] getNodeDegrees() {
		int graphRowCount = graphBody.length;
		int colCount = graphBody[0].length-1;
		Integer[][] nodeDegrees = new Integer[2][colCount];
		for (int i=0; i<colCount; i++) {
			nodeDegrees[0][i] = graphBody[0][i+1];
			nodeDegrees[1][i] = graphBody[graphRowCount-1][i+1];
		}
		return nodeDegrees;
	}
	public Integer getNodeCount() {
		return nodeCount;
	}
	public void setNodeCount(Integer nodeCount) {
		this.nodeCount = nodeCount;
	}
	public Integer getMinDegreeNode() {
		return minDegreeNode;
	}
	public void setMinDegreeNode(Integer minDegreeNode) {
		this.minDegreeNode = minDegreeNode;
	}
	public ArrayList<Integer> getMinDegreeNodeNeighbours() {
		return minDegreeNodeNeighbours;
	}
	public void setMinDegreeNodeNeighbours(ArrayList<Integer> minDegreeNodeNeighbours) {
		this.minDegreeNodeNeighbours = minDegreeNodeNeighbours;
	}

	public ArrayList<ArrayList<Integer>> getMaxCliques() {
		return maxCliques;
	}

	public void setMaxCliques(ArrayList<ArrayList<Integer>> maxCliques) {
		this.maxCliques = maxCliques;
	}
	 
	public void printMaxCliques(ArrayList<ArrayList<Integer>> maxCliques) {
		int rows = maxCliques.size();
		for (int i=0; i<rows; i++) {
			String line = maxCliques.get(i).toString();
			line = line.replace("[","{");
			line = line.replace("]","}");
			// println adds its own line break after "\r\n", so cliques print with blank lines
			// between them.
			System.out.println(line + "\r\n");
		}
  }
	
}
