/*
 * Told when a BoundedValue it owns changes.
 */
package app.table;

interface ValueOwner {
  void valueChanged();
}
