/*
 * A panel of items; itemListener, when set, hears of their activation.
 */
package app.table;

class ItemPanel {
  ItemListener itemListener;
}
