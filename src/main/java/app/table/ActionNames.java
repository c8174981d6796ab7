/*
 * Names of the view actions.
 */
package app.table;

enum ActionNames {
  REROUTE
}
