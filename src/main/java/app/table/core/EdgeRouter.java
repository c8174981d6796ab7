/*
 * Routes a list of edges of a view; the library's caller hands the view its router.
 */
package app.table.core;

import app.graph.NodeList;

public interface EdgeRouter {
  void route(NodeList edges);
}
