/*
 * A service type that ServiceBindings takes out of its class-keyed maps.
 */
package app.table;

public interface DataService {
}
