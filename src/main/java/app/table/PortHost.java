/*
 * Carries a NodePortConfig, starting with the registry's default one.
 */
package app.table;

public class PortHost {
  NodePortConfig config = NodePortRegistry.getInstance().getDefaultConfig();
}
