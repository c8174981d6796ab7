/*
 * A list of graph nodes with a cursor over it.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Collection;

public class NodeList extends ArrayList {
  public NodeList() {
  }

  public NodeList(Collection c) {
    super(c);
  }

  public NodeIterator cursor() {
    return new NodeIterator(this);
  }
}
