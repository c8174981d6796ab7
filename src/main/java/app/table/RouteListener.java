package app.table;

/**
 * Convenience interface for listening to route changes.
 */
public interface RouteListener extends Paintable {
  /**
   * Notifies the listener about a change in the route.
   * @param event the change.
   */
  void routeChanged(RouteEvent event);
}
