/*
 * An event for an EventHandler.
 */
package app.table;

import java.util.EventObject;

public class DrawableEvent extends EventObject {
  public DrawableEvent(Object source) {
    super(source);
  }
}
