/*
 * The box of a node in a view; getX and getY give the node's centre.
 */
package app.table;

class NodeLayout {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  NodeLayout(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  double getX(Node node) {
    return x + width / 2;
  }

  double getY(Node node) {
    return y + height / 2;
  }
}
