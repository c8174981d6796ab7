/*
 * Holds graph nodes under parent nodes, and which of them start a group.
 */
package app.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.graph.Node;

public class Model {
  private final Map children = new HashMap();
  private final Set groupStarts = new HashSet();

  void add(Node parent, Node child, boolean startsGroup) {
    List nodes = (List) children.get(parent);
    if (nodes == null) {
      nodes = new ArrayList();
      children.put(parent, nodes);
    }
    nodes.add(child);
    if (startsGroup) {
      groupStarts.add(child);
    }
  }

  /**
   * The nodes under parent, in the order added; empty when there are none.
   */
  List getNodes(Node parent) {
    List nodes = (List) children.get(parent);
    return nodes != null ? nodes : new ArrayList();
  }

  Iterator iterator(Collection nodes) {
    return nodes.iterator();
  }

  boolean startsGroup(Node node) {
    return groupStarts.contains(node);
  }
}
