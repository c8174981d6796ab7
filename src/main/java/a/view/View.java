/*
 * A view that controllers attach to and detach from.
 */
package a.view;

import java.util.ArrayList;

public class View {
  private final ArrayList controllers = new ArrayList();

  public void attach(Object controller) {
    controllers.add(controller);
  }

  public void detach(Object controller) {
    controllers.remove(controller);
  }

  public boolean isAttached(Object controller) {
    return controllers.contains(controller);
  }
}
