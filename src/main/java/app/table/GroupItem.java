/*
 * The item of a run of nodes; a run of one node is finished at once.
 */
package app.table;

import java.util.List;

final class GroupItem {
  final GroupingProcess process;
  final List nodes;

  GroupItem(GroupingProcess process, List nodes) {
    this.process = process;
    this.nodes = nodes;
  }

  boolean isFinished() {
    return nodes.size() == 1;
  }
}
