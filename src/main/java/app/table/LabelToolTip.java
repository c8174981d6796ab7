/*
 * The tool tip of a TruncatingLabel.
 */
package app.table;

import javax.swing.JToolTip;

class LabelToolTip extends JToolTip {
  /**
   * True for a non-empty text.
   */
  static boolean canDisplay(String text) {
    return text != null && text.length() > 0;
  }
}
