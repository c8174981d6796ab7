/*
 * Told when an item of an ItemPanel is activated or deactivated.
 */
package app.table;

interface ItemListener {
  void itemActivated(Node item);

  void itemDeactivated(Node item);
}
