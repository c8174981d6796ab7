/*
 * A width and a height.
 */
package a.geom;

/**
 * Immutable width and height held as doubles; toString joins them, for example "3.0 x 4.0".
 */
public final class Extent {
  public final double width;
  public final double height;

  public Extent(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public String toString() {
    return width + " x " + height;
  }
}
