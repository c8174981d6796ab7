/*
 * Hands out items in steps; hasMoreItems reads the next step.
 */
package app.table;

interface ItemSource {
  boolean hasMoreItems();
}
