/*
 * An event that happened in a view.
 */
package app.table;

import java.util.EventObject;

class ViewEvent extends EventObject {
  ViewEvent(Object source) {
    super(source);
  }
}
