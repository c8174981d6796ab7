/*
 * A movable bend point of an edge.
 */
package app.table;

/**
 * Mutable x and y of one bend; the constructor goes through setLocation, and toString prints "(x,
 * y)".
 */
class Bend {
  private double x;
  private double y;

  Bend(double x, double y) {
    setLocation(x, y);
  }

  double getX() {
    return x;
  }

  double getY() {
    return y;
  }

  void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
