/*
 * Draws a two-stroke arrowhead. It is made of two quadratic curves, mirrored about the x axis,
 * that run from x = -11 toward the origin, so the tip points along +x. It is painted with
 * LineStyles.lineStroke, and the caller's stroke is put back afterwards.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

class ArrowIcon implements Drawable
{
  GeneralPath lowerPath;
  GeneralPath upperPath;
  
  ArrowIcon() {
    // In the GeneralPath constructor, 3 is the initial capacity. The tips stop at ±0.25 in y, so
    // the two curves do not quite meet.
    this.upperPath = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
    this.lowerPath = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
    this.upperPath.moveTo(-11.0F, -5.0F);
    this.upperPath.quadTo(-4.0F, -5.0F, -1.0F, 0.25F);
    this.lowerPath.moveTo(-11.0F, 5.0F);
    this.lowerPath.quadTo(-4.0F, 5.0F, -1.0F, -0.25F);
  }
  
  /**
   * Reports no bounds.
   */
  public Rectangle getBounds()
  {
    return null;
  }
  
  public void paint(Graphics2D g) {
    Stroke strk = g.getStroke();
    g.setStroke(LineStyles.lineStroke);
    g.draw(this.upperPath);
    g.draw(this.lowerPath);
    g.setStroke(strk);
  }
}
