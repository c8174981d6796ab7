/*
 * A service type that NodePortRegistry keeps one implementation of per configuration.
 */
package app.table;

public interface aI {
}
