/*
 * A change in a route, for a RouteListener.
 */
package app.table;

import java.util.EventObject;

public class RouteEvent extends EventObject {
  public RouteEvent(Object source) {
    super(source);
  }
}
