/*
 * Reads nodes of outer.root from outer.model one at a time and appends items to outer.items. A
 * NodeItem is made for each node, and a GroupItem for each run of nodes that ends where
 * model.startsGroup reports a new group. Items that report isFinished right after being added are
 * removed again.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;

import app.graph.Node;

final class GroupingIterator implements ItemSource {
  private final Iterator iterator;
  private ArrayList pending;
  private final GroupingProcess outer;

  GroupingIterator(final GroupingProcess outer) {
    super();
    this.outer = outer;
    this.iterator = outer.model.iterator(outer.model.getNodes(outer.root));
    this.pending = new ArrayList();
  }

  /**
   * Reads nodes only while outer.pendingRequests is empty. Once a request is queued, the call
   * stops and leaves the rest of the iterator for a later call.
   */
  public boolean hasMoreItems() {
    boolean cancelled = GlobalFlags.cancelled;
    boolean flush = false;
    boolean more;
    while (true) {
      if (iterator.hasNext()) {
        boolean idle = outer.pendingRequests.isEmpty();
        if (cancelled) {
          more = idle;
          break;
        }
        if (idle) {
          Node node = (Node) iterator.next();
          NodeItem groupedItem = new NodeItem(outer, node);
          // The index is saved so the NodeItem can be removed later even if a GroupItem is added
          // after it.
          int i = outer.items.size();
          outer.items.add(groupedItem);

          // a node that starts a group closes the pending one
          if (outer.model.startsGroup(node) && !pending.isEmpty()) {
            GroupItem item = new GroupItem(outer, pending);
            int index = outer.items.size();
            outer.items.add(item);

            if (item.isFinished()) {
              outer.items.remove(index);
            } else {
              flush = true;
            }
            // A new list is used instead of clearing the old one, because the GroupItem just made
            // keeps the old list.
            pending = new ArrayList();
          }
          pending.add(node);

          // Once a GroupItem has been kept during this call, flush stays true, so later finished
          // NodeItems in the same call are not removed.
          if (!flush && groupedItem.isFinished()) {
            outer.items.remove(i);
          }
          continue;
        }
      }
      more = iterator.hasNext();
      break;
    }

    // When the nodes run out, the last pending run is closed as a GroupItem even though no node
    // starts a new group.
    if (!more && !pending.isEmpty()) {
      GroupItem item = new GroupItem(outer, pending);
      int index = outer.items.size();
      outer.items.add(item);

      if (item.isFinished()) {
        outer.items.remove(index);
      } else {
        flush = true;
      }
      pending = new ArrayList();
    }
    // Returns true only when the iterator is exhausted and no GroupItem was kept during this call.
    return !iterator.hasNext() && !flush;
  }
}
