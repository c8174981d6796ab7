/*
 * Something that paints itself and may report its bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Drawable {
  Rectangle getBounds();

  void paint(Graphics2D g);
}
