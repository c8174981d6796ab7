/*
 * Re-routes edges of the view's graph with the view's EdgeRouter, then selects again the edges
 * that were selected before routing. rerouteSelection gathers every edge that passes
 * shouldRerouteEdge, which by default means selected ones. It routes them between view.beginUpdate
 * and view.endUpdate, with the beginBatch and commitBatch hooks around the router call. Subclasses
 * change which edges are routed, or add work around the routing, by overriding those three
 * protected methods.
 */
package app.table;

import java.awt.event.ActionEvent;

import app.graph.ItemList;
import app.graph.Node;
import app.graph.NodeIterator;
import app.graph.NodeList;
import app.table.core.EdgeRouter;

/**
 *  <code>Action</code> for rerouting the selected part of the graph.
 */
public class RerouteAction extends ViewAction {
  /**
   * Creates a new <code>RerouteAction</code> instance.
   */
  public RerouteAction() {
    // A null controller is passed on here, so actionPerformed depends on getController(e) to find
    // one from the event.
    this(null);
  }

  /**
   * Creates a new <code>RerouteAction</code> instance for the specified
   * controller.
   */
  public RerouteAction(final Controller controller) {
    super(ActionNames.REROUTE.toString(), controller);
  }

  /**
   * Called when the action is triggered and re-routes the graph.
   * @param e the ActionEvent.
   */
  public void actionPerformed(final ActionEvent e) {
    // With no controller found, the action does nothing, and the view is not updated.
    final Controller controller = getController(e);
    if (controller != null) {
      rerouteSelection(controller);
      // updateView runs after rerouteSelection even when that method returned early, for example
      // because the view had no router.
      controller.getView().updateView();
    }
  }

  /**
   * Routes the edges in the selected part of the graph.
   * @param controller the <code>Controller</code>.
   */
  public void rerouteSelection(final Controller controller) {
    boolean cancelled = GlobalFlags.cancelled;
    final GraphView view = controller.getView();
    // Without a router the method returns before it reads or changes anything, so the selection is
    // left as it is.
    final EdgeRouter layoutAlgorithm = getRouter(view);
    if (layoutAlgorithm == null) {
      return;
    }

    final NodeList edges = new NodeList();

    for (NodeIterator eit = view.edges(); eit.valid();
    eit.next()) {
      final Node edge = eit.current();
      // GlobalFlags.cancelled is read only once, at entry, so if it is set the method returns at
      // the first edge, before any routing or selection restore.
      if (cancelled) return;
      if (shouldRerouteEdge(view, edge)) {
        edges.add(edge);
      }
      if (cancelled) break;
    }

    // The selection is copied into a new list now, so the restore loop below works from the
    // selection as it stood before routing.
    final NodeList previouslySelected =
        new NodeList(view.selectedEdges());

    // When no edge qualifies, the router and both batch hooks are skipped, but the selection is
    // still restored below.
    if (!edges.isEmpty()) {

      view.beginUpdate();

      try {

        // The list returned by beginBatch is handed to commitBatch after routing, so overrides can
        // carry state from one hook to the other.
        final ItemList drawables = beginBatch(edges, view);

        layoutAlgorithm.route(edges);
        commitBatch(drawables, view);
      } finally {
        // In a finally block, endUpdate always pairs with the beginUpdate above, even if route or
        // commitBatch throws.
        view.endUpdate();
      }
    }

    // restore the selection that existed before the edges were re-routed
    for (NodeIterator nit = previouslySelected.cursor();
    nit.valid(); nit.next()) {
      final Node edge = nit.current();
      // isRestoreSelection is checked for each edge; when it is false nothing is selected again.
      // Edges are only ever set selected here, never cleared.
      if (isRestoreSelection()) {
        view.setSelected(edge, true);
      }
      if (cancelled) break;
    }
  }

  /**
   * Get whether the specified edge should be re-routed.
   * The default implementation checks whether the edge is selected.
   * @param view the view.
   * @param edge the edge.
   * @return whether the edge should be re-routed.
   */
  protected boolean shouldRerouteEdge(final GraphView view,
                                      final Node edge) {
    return view.isSelected(edge);
  }

  /**
   * Creates the <code>ItemList</code> before re-routing the edges.
   * @param edges the edges to re-route.
   * @param view the view.
   * @return the <code>ItemList</code> created before the edges are
   * re-routed.
   */
  protected ItemList beginBatch(final NodeList edges,
                                      @SuppressWarnings("unused") final GraphView view) {
    // By default this returns a new empty list and ignores both arguments.
    return new ItemList();
  }

  /**
   * Called after the edges have been re-routed. Does nothing by default.
   * @param drawables the <code>ItemList</code> object as returned
   * from beginBatch.
   * @param view the view.
   */
  protected void commitBatch(
      @SuppressWarnings("unused") final ItemList drawables,
      @SuppressWarnings("unused") final GraphView view) {
  }
}
