/*
 * Prints a target GraphView; PageSetupTask sets the view's page format through it.
 */
package app.table;

class PrintAction {
  private final GraphView target;

  PrintAction(GraphView target) {
    this.target = target;
  }

  static GraphView getTarget(PrintAction action) {
    return action.target;
  }
}
