/*
 * Told when something is activated or deactivated.
 */
package app.table;

interface ActivationListener {
  void activate();

  void deactivate();
}
