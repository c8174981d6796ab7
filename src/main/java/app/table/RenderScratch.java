/*
 * Bundles reusable geometry and Swing objects, so rendering code can borrow them instead of
 * allocating new ones on each call. getInstance returns the object the ThreadLocal holds for the
 * calling thread. Every field is a final reference to a mutable object, so values written by one
 * user stay visible to the next user on the same thread.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Per-thread scratch object.
 */
class RenderScratch {
  private static final long keySeed = KeyTableSet.lookup(
                                            4348980956085535957L, 452425663614052675L,
                                            null).key(178448061401230L);

  /**
   * Callers go through getInstance, which casts the thread's value to RenderScratch.
   */
  static final ThreadLocal instances = new ScratchThreadLocal();

  public static RenderScratch getInstance() {
    return (RenderScratch) instances.get();
  }

  public final AffineTransform transform;
  /**
   * Six entries, the length that AffineTransform uses for its flat matrix form.
   */
  public final float[] matrixBuffer;
  public final JEditorPane htmlPane;
  public final JLabel label;
  public final JPanel panel;
  public final Point2D.Double startPoint;
  public final Point2D.Double endPoint;
  public final Point2D.Double midPoint;
  public final Rectangle2D.Double bounds;
  public final Rectangle2D.Double viewBounds;
  public final Line2D.Double line;
  public final Ellipse2D.Double ellipse;
  public final double[] coords;
  public final GeometryBuffer scratchA;
  public final GeometryBuffer scratchB;

  RenderScratch() {
    long Context = keySeed ^ 0x6311a9b2796eL;
    transform = new AffineTransform();
    matrixBuffer = new float[6];

    // scratch objects
    htmlPane = new JEditorPane("text/html", "");
    label = new TruncatingLabel();
    panel = new JPanel();
    startPoint = new Point2D.Double();
    endPoint = new Point2D.Double();
    midPoint = new Point2D.Double();
    bounds = new Rectangle2D.Double();
    viewBounds = new Rectangle2D.Double();
    line = new Line2D.Double();
    ellipse = new Ellipse2D.Double();
    // Holds two doubles.
    coords = new double[2];
    // There are two separate GeometryBuffer objects, so one operation can use both at the same
    // time without clashing.
    scratchA = new GeometryBuffer();
    scratchB = new GeometryBuffer();
  }
}
