/*
 * Finds maximal cliques of a graph read from text rows by repeatedly narrowing the search to the
 * neighbourhood of a node of minimum degree. The constructor builds the main graph through
 * GraphHandler, runs calcKmkMin once on it, and then sorts the stored cliques. Each pass of
 * calcKmkMin recounts degrees with calcNodeDegrees and classifies the remaining nodes with
 * isKmkFound. It then either emits cliques directly or recurses into a subgraph that
 * getSubGraphBody builds from the list getNodeNeighbours returns. The depth counter tase is shared
 * by the whole recursion, and only depth-1 results are merged into MaxCliques, where
 * checkIfCliqueIsContained and delIfCliqueContains keep any stored clique from lying inside
 * another.
 */
package kmk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class KmkMinCalculator {
	private GraphHandler matrixHandler = new GraphHandler();
	/**
	 * Result list shared by all recursion levels; cliques enter it only while tase is 1, and
	 * entering drops any stored clique the new one contains.
	 */
	private ArrayList<ArrayList<Integer>> MaxCliques = new ArrayList<ArrayList<Integer>>();
	private Graph mainGraph;
	/**
	 * Recursion depth: 1 for the outermost call, raised before each recursive call and lowered on
	 * every return path, so "tase == 1" means the pass belongs to the main graph.
	 */
	private int tase = 1;
	/**
	 * Codes returned by isKmkFound: no clique settled yet, every remaining node isolated, or the
	 * remaining nodes forming a complete graph.
	 */
	private final int KMK_NOT_FOUND = 0;
	private final int KMK_WITH_ZEROS = 1;
	private final int KMK_REGULAR = 2;
	boolean childFoundKMK = false;

	public KmkMinCalculator(final String[] inputData) {
		mainGraph = new Graph();
		// The body is read as a label-bordered matrix: row 0 and column 0 hold node labels and the
		// last row collects degree sums, so the node count is the header width minus the corner
		// cell.
		mainGraph.setGraphBody(generateAnalyseMatrix(inputData));
		// leida graafi tipud
		mainGraph.setNodeCount(mainGraph.getGraphBody()[0].length - 1);
		// KMKMin esmakordne välja kutsumine
		calcKmkMin(mainGraph, null);
		// Depth-1 cliques are already sorted on entry; this sorts every stored clique in place
		// again before callers read them.
		sortMaxCliques();
	}

	public void sortMaxCliques() {
		// sorteerime klikke
		for (int i = 0; i < MaxCliques.size(); i++)
			Collections.sort(MaxCliques.get(i));
	}

	/**
	 * Returns the cliques found in graph; parentGraph is the graph whose min-degree node's
	 * neighbours formed graph, and it is null only in the top call, which must therefore start
	 * with at least one node.
	 */
	public ArrayList<ArrayList<Integer>> calcKmkMin(Graph graph,
			Graph parentGraph) {
		ArrayList<ArrayList<Integer>> maxCliqueArray = new ArrayList<ArrayList<Integer>>();

		// tingimus rekursiooni lõpetamiseks
		if (graph.getNodeCount() == 0) {
			// leidsime KMK
			ArrayList<ArrayList<Integer>> maxCliques = new ArrayList<ArrayList<Integer>>();
			// An empty subgraph means the parent's min-degree node had no neighbours, so that node
			// alone is a clique. Example: an empty neighbour list gives a 2x1 body, and its header
			// width minus 1 is 0.
			ArrayList<Integer> maxClique = new ArrayList<Integer>();
			maxClique.add(parentGraph.getMinDegreeNode());
			maxCliques.add(maxClique);

			graph.setMaxCliques(maxCliques);
			// Balances the increment made before the recursive call.
			tase--;
			return maxCliques;
		}

		while (graph.getNodeCount() > 0) {

			// arvutame tipud ja nende väljuvad astmed
			calcNodeDegrees(graph.getGraphBody());
			// kontrollime, kas selle alamgraafi KMK on leitud
			int isKmkFoundResult = isKmkFound(graph.getNodeDegrees());

			if (isKmkFoundResult == KMK_NOT_FOUND) {
				// Kui KMK ei ole leitud.
				// leiame tipu, millel on kõige väiksem aste
				int nodeWithMinDegree = getNodeWithMinDegree(graph
						.getNodeDegrees());
				// Stored so that getNodeNeighbours and a child's base case can read it.
				graph.setMinDegreeNode(nodeWithMinDegree);

				// leiame selle tipu naabrid
				ArrayList<Integer> nodeNeighbours = getNodeNeighbours(graph);
				// A child that finds only isolated nodes takes this list as its members.
				graph.setMinDegreeNodeNeighbours(nodeNeighbours);

				// Moodustame alamgraafi minimaalse astmega tipu naabritest.
				Graph subGraph = new Graph();
				subGraph.setGraphBody(getSubGraphBody(nodeNeighbours, graph));
				subGraph.setNodeCount(subGraph.getGraphBody()[0].length - 1);

				// rekursiivse sammu kutsumine
				ArrayList<ArrayList<Integer>> maxCliques = new ArrayList<ArrayList<Integer>>();
				ArrayList<Integer> maxClique = new ArrayList<Integer>();
				maxClique.add(nodeWithMinDegree);
				maxCliques.add(maxClique);
				graph.setMaxCliques(maxCliques);

				tase++;
				// Every clique found in the neighbourhood subgraph extends to a clique that
				// includes the min-degree node.
				ArrayList<ArrayList<Integer>> subGraphMaxCliques = calcKmkMin(subGraph, graph);

				for (int i = 0; i < subGraphMaxCliques.size(); i++) {
					// Base-case cliques already hold the node; the others get it prefixed, so it
					// becomes their first member.
					if (!subGraphMaxCliques.get(i).contains(nodeWithMinDegree)) {
						subGraphMaxCliques.get(i).add(0, nodeWithMinDegree);
					}
				}

				ArrayList<Integer> resultNodes = new ArrayList<Integer>();
				// Collects the distinct first members of the child's cliques, which is where the
				// prefix above put the min-degree node.
				for (int i = 0; i < subGraphMaxCliques.size(); i++) {
					Integer resultRootNode = subGraphMaxCliques.get(i).get(0);
					if (!resultNodes.contains(resultRootNode))
						resultNodes.add(resultRootNode);
				}

				// alamgraafist eemaldame maksimaalsed klikid omavate tippudega
				// seotud tipud
				graph.removeNode(resultNodes);
				graph.getMaxCliques().clear();
				// calcNodeDegrees adds onto any non-null value in the degree row, so the next
				// pass's counts depend on this call clearing that row.
				graph.initDegrees();
				maxCliqueArray.addAll(subGraphMaxCliques);
			} else if (isKmkFoundResult == KMK_WITH_ZEROS) {
				// Kui KMK on leitud.
				// Kõigi tippude aste on null, seega on iga tipp eraldi klikk.
				ArrayList<Integer> currentGraphMembers = new ArrayList<Integer>();
				// At the top level, members are the header labels above 0; deeper down, they are
				// the parent's neighbour list that formed this subgraph.
				if (tase == 1) {
					Integer[][] graphBody = graph.getGraphBody();
					for (int i = 1; i < graphBody[0].length; i++) {
						if (graphBody[0][i] > 0)
							currentGraphMembers.add(i);
					}
				} else {
					// võtame tipud vanemgraafi minimaalse astmega tipu naabritest
					currentGraphMembers = parentGraph
							.getMinDegreeNodeNeighbours();
				}
				// creating the max cliques
				for (int i = 0; i < currentGraphMembers.size(); i++) {
					ArrayList<Integer> maxClique = new ArrayList<Integer>();
					maxClique.add(currentGraphMembers.get(i));
					graph.setNodeCount(0);
					maxCliqueArray.add(maxClique);
				}

				if (tase == 1) {
					for (int i = 0; i < maxCliqueArray.size(); i++) {
						Collections.sort(maxCliqueArray.get(i));
						// Containment is checked before stored subsets are deleted, so a clique
						// equal to a stored one is rejected rather than added twice.
						if (!checkIfCliqueIsContained(maxCliqueArray.get(i))) {
							delIfCliqueContains(maxCliqueArray.get(i));
							MaxCliques.add(maxCliqueArray.get(i));
						}
					}
				}

				tase--;

				return maxCliqueArray;
			} else if (isKmkFoundResult == KMK_REGULAR) {

				ArrayList<Integer> maxClique = new ArrayList<Integer>();
				// Row 0 holds labels, with -1 for nodes no longer present. Example: labels 2, 5
				// and 7 each of degree 2 become the clique [2, 5, 7].
				Integer[][] currentGraphMembers = graph.getNodeDegrees();
				for (int i = 0; i < currentGraphMembers[0].length; i++) {
					if (currentGraphMembers[0][i] > -1) {
						maxClique.add(currentGraphMembers[0][i]);
						graph.setNodeCount(0);
					}
				}

				maxCliqueArray.add(maxClique);

				if (tase == 1) {
					for (int i = 0; i < maxCliqueArray.size(); i++) {
						Collections.sort(maxCliqueArray.get(i));
						if (!checkIfCliqueIsContained(maxCliqueArray.get(i))) {
							delIfCliqueContains(maxCliqueArray.get(i));
							MaxCliques.add(maxCliqueArray.get(i));
						}
					}
				}

				tase--;

				return maxCliqueArray;
			}
			// Only reached after the not-found branch at the outermost level. The pass's cliques
			// are handed on, then dropped so that later passes do not check them again.
			if (tase == 1) {
				for (int i = 0; i < maxCliqueArray.size(); i++) {
					Collections.sort(maxCliqueArray.get(i));
					if (!checkIfCliqueIsContained(maxCliqueArray.get(i))) {
						delIfCliqueContains(maxCliqueArray.get(i));
						MaxCliques.add(maxCliqueArray.get(i));
					}
				}
				maxCliqueArray.clear();
			}
		}

		// Reached when the not-found passes have removed every node.
		tase--;
		return maxCliqueArray;
	}

	public Integer[][] getSubGraphBody(final ArrayList<Integer> nodeNeighbours,
			final Graph graph) {
		int neighbourCount = nodeNeighbours.size();
		// One extra row is left as the degree row; its cells start null, which calcNodeDegrees
		// treats as an empty sum.
		Integer[][] subGraphBody = new Integer[neighbourCount + 2][neighbourCount + 1];
		for (int i = 0; i < neighbourCount; i++) {
			for (int j = 0; j < neighbourCount; j++) {
				if (i == 0)
					subGraphBody[0][j + 1] = nodeNeighbours.get(j);
				if (j == 0)
					subGraphBody[i + 1][0] = nodeNeighbours.get(i);
				int node1 = nodeNeighbours.get(i);
				int node2 = nodeNeighbours.get(j);
				subGraphBody[i + 1][j + 1] = graph.getEdge(node1, node2);
			}
		}
		return subGraphBody;
	}

	public ArrayList<Integer> getNodeNeighbours(final Graph graph) {
		ArrayList<Integer> nodeNeigbours = new ArrayList<Integer>();
		Integer nodeWithMinDegree = graph.getMinDegreeNode();

		/** Looping on nodes */
		for (int i = 1; i < graph.getGraphBody().length - 1; i++) {
			// Rows 1 through length-2 are scanned, skipping the header and the degree row; only
			// cells equal to exactly 1 count as neighbours.
			if (graph.getGraphBody()[i][0].equals(nodeWithMinDegree)) {
				Integer[] nodeRow = graph.getGraphBody()[i];
				/** Looping through single node's neigbours */
				for (int col = 1; col < nodeRow.length; col++) {
					if (nodeRow[col] == 1) {
						Integer neighbourNode = graph.getGraphBody()[0][col];
						nodeNeigbours.add(neighbourNode);
					}
				}
			}

		}
		return nodeNeigbours;
	}

	/**
	 * Returns the indices from 0 up to the main body's row count that have a non-null entry in
	 * nodeDegrees.
	 */
	public ArrayList<Integer> getMaxCliqueMembers(
			final HashMap<Integer, Integer> nodeDegrees) {
		int nodeCount = mainGraph.getGraphBody().length;
		ArrayList<Integer> maxCliqueMembers = new ArrayList<Integer>();

		/** Looping the input data */
		for (int i = 0; i < nodeCount; i++) {
			if (nodeDegrees.get(i) != null)
				maxCliqueMembers.add(i);
		}

		return maxCliqueMembers;
	}

	/**
	 * Example: degrees 2, 2 and 2 over three live nodes equal 3-1, so the result is regular;
	 * degrees 2, 2 and 1 set the marker to -2, so the result is not found.
	 */
	public int isKmkFound(final Integer[][] nodeDegrees) {
		int nodeCount = 0;
		int sumOfDegrees = 0;
		int allDegreesEqualValue = -1;

		/** Looping through nodes */
		for (int i = 0; i < nodeDegrees[0].length; i++) {
			if (nodeDegrees[0][i] > -1) {
				if (allDegreesEqualValue == -1)
					allDegreesEqualValue = nodeDegrees[1][i];
				// The marker keeps the first live degree; one differing degree turns it to -2,
				// which no later degree can match.
				nodeCount++;
				sumOfDegrees += nodeDegrees[1][i];
				/*
				 * Kui leidub mõni tipp mille astmed on erinevad, siis ei ole
				 * tegemist täis graafiga
				 */
				if (!nodeDegrees[1][i].equals(allDegreesEqualValue))
					allDegreesEqualValue = -2;
			}
		}

		/** Tegemist on nullgraafiga */
		if (sumOfDegrees == 0)
			return KMK_WITH_ZEROS;

		/** Leidsime täis graafi */
		if (allDegreesEqualValue == nodeCount - 1)
			return KMK_REGULAR;

		/** KMK veel ei leitud */
		return KMK_NOT_FOUND;
	}

	/**
	 * The strict comparison keeps the first node among ties. With no live node, Integer.MAX_VALUE
	 * is returned.
	 */
	public int getNodeWithMinDegree(final Integer[][] nodeDegrees) {
		/** Looping on the nodeDegrees */
		int minNodeDegree = Integer.MAX_VALUE;
		int nodeWithMinDegree = Integer.MAX_VALUE;

		for (int i = 0; i < nodeDegrees[0].length; i++) {

			if (nodeDegrees[0][i] > -1) {

				int degreeOfCurrentNode = nodeDegrees[1][i];
				if (degreeOfCurrentNode < minNodeDegree) {
					minNodeDegree = degreeOfCurrentNode;
					nodeWithMinDegree = nodeDegrees[0][i];
				}

			}
		}

		return nodeWithMinDegree;
	}

	public Integer[][] generateAnalyseMatrix(final String[] inputData) {
		return matrixHandler.convertRowsToGraph(inputData);
	}

	public Graph getMainGraph() {
		return mainGraph;
	}

	public void setMainGraph(final Graph mainGraph) {
		this.mainGraph = mainGraph;
	}

	/**
	 * Sums each live column over the live rows into the degree row. Example: a column holding 1, 0
	 * and 1 gets a degree of 2.
	 */
	public void calcNodeDegrees(final Integer[][] graph) {
		int rowCount = graph.length - 1;
		int colCount = graph[0].length;

		/** Looping on rows */
		for (int i = 1; i < (rowCount); i++) {

			if (graph[i][0] > -1) {
				/** Looping on columns */
				for (int j = 1; j < colCount; j++) {
					int nodeIndex = graph[0][j];

					// Kontrollime, kas tipp on veel graafis
					if (nodeIndex > -1) {
						int edgeValue = graph[i][j];
						/**
						 * Looping from first index, as by the definition matrix
						 * should be square and symetric
						 */

						// astmed kogutakse viimasesse ritta
						if (graph[rowCount][j] == null)
							graph[rowCount][j] = edgeValue;
						else {
							int currentDegree = graph[rowCount][j];
							graph[rowCount][j] = currentDegree + edgeValue;
						}
					}
				}
			}
		}
	}

	/**
	 * True also when a stored clique is equal to the argument.
	 */
	public boolean checkIfCliqueIsContained(final ArrayList<Integer> clique) {
		boolean result = false;

		for (int i = 0; i < MaxCliques.size(); i++) {
			if (MaxCliques.get(i).containsAll(clique)) {
				result = true;
			}
		}

		return result;
	}

	public void delIfCliqueContains(final ArrayList<Integer> clique) {
		if (MaxCliques.size() <= 0)
			return;
		for (int i = 0; i < MaxCliques.size(); i++) {
			if (clique.containsAll(MaxCliques.get(i))) {
				// Stepping back after a removal re-checks the element that shifted into slot i.
				MaxCliques.remove(i);
				i--;
			}
		}
	}

	public ArrayList<ArrayList<Integer>> getMaxCliques() {
		return MaxCliques;
	}

	public void setMaxCliques(final ArrayList<ArrayList<Integer>> maxCliques) {
		MaxCliques = maxCliques;
	}
}
