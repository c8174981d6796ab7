/*
 * Adds each collected node to the end of the list given at construction, so the list records nodes
 * in the order collect was called.
 */
package app.table;

import java.util.ArrayList;

import app.graph.Node;
import app.table.core.NodeCollector;

class RenderOrderCollector implements NodeCollector {
  private final ArrayList renderOrder;
  private final RenderOrderBuilder outer;

  RenderOrderCollector(final RenderOrderBuilder outer,
                               final ArrayList renderOrder) {
    this.outer = outer;
    this.renderOrder = renderOrder;
  }

  public void collect(final Node node) {
    renderOrder.add(node);
  }
}
