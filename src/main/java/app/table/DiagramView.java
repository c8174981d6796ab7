/*
 * A view of a diagram, with the controller it uses and the listeners put on it.
 */
package app.table;

import java.util.ArrayList;
import java.util.EventListener;

public class DiagramView extends a.view.View {
  private ViewController controller;
  private final ArrayList listeners = new ArrayList();

  ViewController getController() {
    return controller;
  }

  void setController(ViewController controller) {
    this.controller = controller;
  }

  void addListener(EventListener listener) {
    listeners.add(listener);
  }

  void removeListener(EventListener listener) {
    listeners.remove(listener);
  }

  boolean hasListener(EventListener listener) {
    return listeners.contains(listener);
  }
}
