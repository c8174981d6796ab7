/*
 * Builds Connector objects for a point, using the Controller given at construction. A type bit
 * mask is mapped to one numeric kind, or to all seven kinds when type is -1.
 */
package app.table;

/**
 * Factory for creating connectors.
 */
public class ConnectorFactory implements ConnectorProvider {
  private static final long cipherKey = KeyTableSet.lookup(
                                                        8433731773352684990L, 4090741499461840783L,
                                                        null).key(151464726260997L);

  /**
   * This same controller is passed to every Connector this factory creates.
   */
  private Controller controller;

  /**
   * Creates a new <code>ConnectorFactory</code> instance that uses the
   * specified controller.
   * @param controller the <code>Controller</code>.
   */
  public ConnectorFactory(final Controller controller) {
    this.controller = controller;
  }

  /**
   * Creates a <code>Connector</code> for the specified
   * coordinates and types. If the type is <code>-1</code>, a
   * <code>Connector</code> with all types will be created.
   * It uses the controller instance passed to the constructor.
   * @param x x coordinate.
   * @param y y coordinate.
   * @param type type.
   * @param visible whether the connector is visible.
   * @return a <code>Connector</code>.
   */
  public Connector createConnector(final double x, final double y,
                                    final int type,
                                    final boolean visible) {
    long Dictionary = cipherKey ^ 0x4d3138b0656fL;

    // -1 has every bit set, so it must be tested before the single-bit tests; it yields kinds 0,
    // 1, 2, 3, 4, 6 and 5 in that order.
    if (type == -1) {
      return new Connector(controller, x, y, visible, 0, 1, 2, 3, 4, 6, 5);
    }

    // Bits are tested in a fixed order: 4, 8, 0x20, 2, 1, 0x10, 0x40. The first bit found wins, so
    // type 6 (4 | 2) gives kind 0 and not kind 3.
    if ((type & 4) != 0) {
      return new Connector(controller, x, y, visible, 0);
    }

    if ((type & 8) != 0) {
      return new Connector(controller, x, y, visible, 1);
    }

    if ((type & 0x20) != 0) {
      return new Connector(controller, x, y, visible, 2);
    }

    if ((type & 2) != 0) {
      return new Connector(controller, x, y, visible, 3);
    }

    if ((type & 1) != 0) {
      return new Connector(controller, x, y, visible, 4);
    }

    if ((type & 0x10) != 0) {
      return new Connector(controller, x, y, visible, 5);
    }

    if ((type & 0x40) != 0) {
      return new Connector(controller, x, y, visible, 6);
    }

    // Any value with none of the seven tested bits set, such as 0 or 0x80, ends here.
    throw new IllegalArgumentException("unknown types: " + type);
  }
}
