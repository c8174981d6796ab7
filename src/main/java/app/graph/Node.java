/*
 * A node or edge of a view's graph.
 */
package app.graph;

public class Node {
}
