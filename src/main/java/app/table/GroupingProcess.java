/*
 * Groups the nodes under root in model: items collects the items made, and pendingRequests the
 * requests that must be served before more nodes are read.
 */
package app.table;

import java.util.ArrayList;

import app.graph.Node;

final class GroupingProcess {
  final Model model;
  final Node root;
  final ArrayList pendingRequests = new ArrayList();
  final ArrayList items = new ArrayList();

  GroupingProcess(Model model, Node root) {
    this.model = model;
    this.root = root;
  }
}
