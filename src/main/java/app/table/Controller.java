/*
 * Controls one GraphView.
 */
package app.table;

/**
 * Keeps the GraphView it was built with and returns it from getView.
 */
public class Controller {
  private final GraphView view;

  public Controller(GraphView view) {
    this.view = view;
  }

  public GraphView getView() {
    return view;
  }
}
