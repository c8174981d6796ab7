/*
 * Binds itself as a listener to one DiagramView at a time. Changing the view fires a property
 * change, which its SelectionChangeListener answers by moving the listener to the new view.
 */
package app.table;

import java.beans.PropertyChangeSupport;
import java.util.EventListener;

class DiagramBinder implements EventListener {
  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  private DiagramView view;
  private EventListener listener;

  DiagramBinder() {
    changes.addPropertyChangeListener(new SelectionChangeListener(this));
  }

  void setView(DiagramView view) {
    DiagramView old = this.view;
    this.view = view;
    changes.firePropertyChange("view", old, view);
  }

  /**
   * Puts the binder's listener on its current view.
   */
  void update() {
    if (view != null) {
      listener = this;
      view.addListener(listener);
    }
  }

  static EventListener getListener(DiagramBinder binder) {
    return binder.listener;
  }

  static void setListener(DiagramBinder binder, EventListener listener) {
    binder.listener = listener;
  }
}
