/*
 * Reacts to a property change on a DiagramBinder. It first removes the binder's listener from the
 * old DiagramView and clears it, then always calls update.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectionChangeListener implements PropertyChangeListener
{
  private final DiagramBinder owner;
  
  SelectionChangeListener(DiagramBinder owner)
  {
    this.owner = owner;
  }
  
  public void propertyChange(PropertyChangeEvent evt) {
    // Cleanup needs both a stored listener and a DiagramView as the old value; in every other case
    // update alone runs.
    if ((DiagramBinder.getListener(this.owner) != null) && ((evt.getOldValue() instanceof DiagramView))) {
      ((DiagramView)evt.getOldValue()).removeListener(DiagramBinder.getListener(this.owner));
      DiagramBinder.setListener(this.owner, null);
    }
    this.owner.update();
  }
}
