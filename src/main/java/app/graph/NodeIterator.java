/*
 * A cursor over a list of graph nodes: current() reads the node, next() moves on, valid() tells
 * whether there is one.
 */
package app.graph;

import java.util.List;

public class NodeIterator {
  private final List nodes;
  private int index;

  public NodeIterator(List nodes) {
    this.nodes = nodes;
  }

  public boolean valid() {
    return this.index < this.nodes.size();
  }

  public Node current() {
    return (Node) this.nodes.get(this.index);
  }

  public void next() {
    this.index++;
  }
}
