/*
 * Sets up an element when ConfigRegistry attaches a configuration to it.
 */
package app.table;

public interface ElementInitializer {
  void initialize(ConfigurableElement element);
}
