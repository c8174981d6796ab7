/*
 * A node of the diagram view. branchFlag is a flag SegmentAligner reads; it stays false.
 */
package app.table;

public class Node {
  static boolean branchFlag;
}
