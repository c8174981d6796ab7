/*
 * A component showing a graph's edges, with their selection, a grid, the edge router the caller
 * hands in and a page format for printing. Updates nest: the outermost endUpdate updates the view.
 */
package app.table;

import java.awt.print.PageFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

import app.graph.Node;
import app.graph.NodeIterator;
import app.graph.NodeList;
import app.table.core.EdgeRouter;

public class GraphView extends JComponent {
  private final NodeList edges = new NodeList();
  private final Set selected = new HashSet();
  private int updateDepth;
  private boolean gridEnabled;
  private double gridSize = 10.0;
  private EdgeRouter router;
  private PageFormat pageFormat;

  public void addEdge(Node edge) {
    edges.add(edge);
  }

  public NodeIterator edges() {
    return edges.cursor();
  }

  /**
   * The selected edges, in the order of edges().
   */
  public NodeList selectedEdges() {
    NodeList result = new NodeList();
    for (NodeIterator it = edges(); it.valid(); it.next()) {
      if (isSelected(it.current())) {
        result.add(it.current());
      }
    }
    return result;
  }

  public boolean isSelected(Node edge) {
    return selected.contains(edge);
  }

  public void setSelected(Node edge, boolean value) {
    if (value) {
      selected.add(edge);
    } else {
      selected.remove(edge);
    }
  }

  public void beginUpdate() {
    updateDepth++;
  }

  public void endUpdate() {
    if (--updateDepth == 0) {
      updateView();
    }
  }

  public void updateView() {
    repaint();
  }

  public boolean isGridEnabled() {
    return gridEnabled;
  }

  public double getGridSize() {
    return gridSize;
  }

  public void setGrid(boolean enabled, double size) {
    gridEnabled = enabled;
    gridSize = size;
  }

  public EdgeRouter getRouter() {
    return router;
  }

  public void setRouter(EdgeRouter router) {
    this.router = router;
  }

  public PageFormat getPageFormat() {
    return pageFormat;
  }

  public void setPageFormat(PageFormat pageFormat) {
    this.pageFormat = pageFormat;
  }
}
