/*
 * Strokes shared by the drawables.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Stroke;

final class LineStyles {
  static final Stroke lineStroke = new BasicStroke(1.0F);

  private LineStyles() {}
}
