/*
 * Creates connectors for a point.
 */
package app.table;

public interface ConnectorProvider {
  Connector createConnector(double x, double y, int type, boolean visible);
}
