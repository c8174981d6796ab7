/*
 * A JLabel that tolerates ClassCastException from setting or painting its text, as long as
 * LabelToolTip.canDisplay accepts the label's current text; otherwise the exception is thrown
 * again. Its tool tips come from LabelToolTip.
 */
package app.table;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class TruncatingLabel extends JLabel
{
  public void setText(String text)
  {
    try {
      super.setText(text);
    } catch (ClassCastException e) {
      // tolerated for texts the tool tip can handle
      if (canDisplay(getText()))
        return;
      throw e;
    }
  }
  
  protected void paintComponent(Graphics g) {
    try {
      super.paintComponent(g);
    } catch (ClassCastException e) {
      if (canDisplay(getText()))
        return;
      throw e;
    }
  }
  
  /**
   * Binding the tool tip to this label lets it reach the label's text.
   */
  public JToolTip createToolTip() {
    JToolTip ttip = new LabelToolTip();
    ttip.setComponent(this);
    return ttip;
  }
  
  private static boolean canDisplay(String text)
  {
    return LabelToolTip.canDisplay(text);
  }
}
