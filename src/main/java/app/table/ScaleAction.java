/*
 * Each trigger divides the enclosing ScaleControl's current scale by two; three triggers take a
 * scale of 8 to 1.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ScaleAction extends AbstractAction {
  private final ScaleControl outer;

  ScaleAction(final ScaleControl outer, final String s) {
    super(s);
    this.outer = outer;
  }

  public void actionPerformed(ActionEvent ae) {
    outer.setScale(outer.getScale() / 2);
  }
}
