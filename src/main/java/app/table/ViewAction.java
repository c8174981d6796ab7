/*
 * An action on a GraphView. It uses the Controller it was given, else the event's source when
 * that is a Controller.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.table.core.EdgeRouter;

public abstract class ViewAction extends AbstractAction {
  private final Controller controller;
  private boolean restoreSelection = true;

  public ViewAction(String name, Controller controller) {
    super(name);
    this.controller = controller;
  }

  protected Controller getController(ActionEvent e) {
    if (controller != null) {
      return controller;
    }
    if (e != null && e.getSource() instanceof Controller) {
      return (Controller) e.getSource();
    }
    return null;
  }

  protected EdgeRouter getRouter(GraphView view) {
    return view.getRouter();
  }

  public boolean isRestoreSelection() {
    return restoreSelection;
  }

  public void setRestoreSelection(boolean restoreSelection) {
    this.restoreSelection = restoreSelection;
  }
}
