/*
 * Supplies the Swing component that renders a node's value in a view.
 */
package app.table;

import javax.swing.JComponent;

public abstract interface NodeRenderer
{
  public abstract JComponent getNodeCellRendererComponent(GraphView view, Node node, Object value, boolean selected);
}
