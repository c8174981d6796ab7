/*
 * Holds a view's scale.
 */
package app.table;

class ScaleControl {
  private double scale = 1.0;

  double getScale() {
    return scale;
  }

  void setScale(double scale) {
    this.scale = scale;
  }
}
