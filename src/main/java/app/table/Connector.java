/*
 * A connection point at (x, y) offering one or more numeric kinds, in the order given.
 */
package app.table;

public class Connector {
  final Controller controller;
  final double x;
  final double y;
  final boolean visible;
  final int[] kinds;

  Connector(Controller controller, double x, double y, boolean visible, int... kinds) {
    this.controller = controller;
    this.x = x;
    this.y = y;
    this.visible = visible;
    this.kinds = kinds;
  }
}
