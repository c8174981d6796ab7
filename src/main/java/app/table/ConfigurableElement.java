/*
 * An element that carries a Configuration, starting with the registry's default one.
 */
package app.table;

public class ConfigurableElement {
  private Configuration configuration = ConfigRegistry.getInstance().getDefaultConfig();

  static Configuration getConfiguration(ConfigurableElement element) {
    return element.configuration;
  }

  static void setConfiguration(ConfigurableElement element, Configuration configuration) {
    element.configuration = configuration;
  }

  /**
   * Called after a configuration is attached; subclasses re-read their handlers here.
   */
  public void refreshConfiguration() {
  }
}
