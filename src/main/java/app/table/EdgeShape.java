/*
 * An edge's ends, each a node with its layout, and its bends from source to target.
 */
package app.table;

import java.util.ArrayList;

/**
 * Holds an edge's end nodes and their NodeLayouts, fixed at construction, with its bends kept in
 * an ArrayList from the source side to the target side.
 */
class EdgeShape {
  private final Node source;
  private final NodeLayout sourceLayout;
  private final Node target;
  private final NodeLayout targetLayout;
  private final ArrayList bends = new ArrayList();

  EdgeShape(Node source, NodeLayout sourceLayout, Node target, NodeLayout targetLayout) {
    this.source = source;
    this.sourceLayout = sourceLayout;
    this.target = target;
    this.targetLayout = targetLayout;
  }

  Node getSource() {
    return source;
  }

  NodeLayout getSourceLayout() {
    return sourceLayout;
  }

  Node getTarget() {
    return target;
  }

  NodeLayout getTargetLayout() {
    return targetLayout;
  }

  int bendCount() {
    return bends.size();
  }

  Bend getBend(int i) {
    return (Bend) bends.get(i);
  }

  /**
   * With no bends, this and lastBend() throw IndexOutOfBoundsException, lastBend by asking for
   * index -1, so check bendCount() first.
   */
  Bend firstBend() {
    return getBend(0);
  }

  Bend lastBend() {
    return getBend(bends.size() - 1);
  }

  void addBend(double x, double y) {
    bends.add(new Bend(x, y));
  }

  /**
   * Prints the bends as a list, for example [(30.0, 50.0), (200.0, 60.0)].
   */
  public String toString() {
    return bends.toString();
  }
}
