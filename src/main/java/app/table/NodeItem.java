/*
 * The item of one node. It is finished when the model holds no nodes under it; otherwise it
 * queues itself as a request of its process.
 */
package app.table;

import app.graph.Node;

final class NodeItem {
  final GroupingProcess process;
  final Node node;

  NodeItem(GroupingProcess process, Node node) {
    this.process = process;
    this.node = node;
  }

  boolean isFinished() {
    if (process.model.getNodes(node).isEmpty()) {
      return true;
    }
    process.pendingRequests.add(this);
    return false;
  }
}
