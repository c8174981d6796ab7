/*
 * Receives nodes one at a time.
 */
package app.table.core;

import app.graph.Node;

public interface NodeCollector {
  void collect(Node node);
}
