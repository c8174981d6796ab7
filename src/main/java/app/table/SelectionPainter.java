/*
 * A handler type that ConfigRegistry keeps one implementation of per configuration.
 */
package app.table;

public interface SelectionPainter {
}
