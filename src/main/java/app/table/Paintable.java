/*
 * Something the caller paints.
 */
package app.table;

public interface Paintable {
}
