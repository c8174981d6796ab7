/*
 * Maps names to Configuration objects, each holding at most one handler per SPI interface.
 * register builds a Configuration from a map keyed by interface Class, lookup reads one handler
 * back by name and interface, and attach gives an element a configuration and runs its
 * initializer. The default configuration lives outside the map, so it is neither named nor
 * returned by lookup.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry for settings.
 */
public final class ConfigRegistry {
  private static final long keySeed = KeyTableSet.lookup(
                                          -4992423078635571276L, 1423442214532660525L,
                                          null).key(39911613193398L);

  private static final ConfigRegistry instance = new ConfigRegistry();

  private final Configuration defaultConfig;
  /**
   * Maps a configuration name to its Configuration; register, unregister and attach all share this
   * map.
   */
  Map configs;
  /**
   * An unmodifiable view over the map's keys, so it changes as configurations are registered and
   * unregistered.
   */
  Set names;

  private ConfigRegistry() {
    long Collection = keySeed ^ 0x95c71b0f9aaL;

    defaultConfig = new Configuration("DEFAULT");
    // Only the two handlers that register requires are set here; every other handler of the
    // default stays null.
    defaultConfig.bendHandler = new DefaultBendHandler();
    defaultConfig.pathCalculator = new DefaultPathCalculator();

    configs = new HashMap();
    names = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Returns a new {@link Map} that associates the <code>BendHandler</code>
   * and <code>PathCalculator</code> interfaces with default implementations.
   * This is a convenient Map for calling {@link #register} to register
   * custom configurations.
   */
  public Map defaultHandlers() {
    // Builds a new map with new handler instances on each call, so a caller can add entries to it
    // and pass it to register without affecting other callers.
    long Collection = keySeed ^ 0x1c7f9bdaf060L;

    Map handlers =
        new HashMap();

    handlers.put(BendHandler.class,
                 new DefaultBendHandler());
    handlers.put(PathCalculator.class,
                 new DefaultPathCalculator());

    return handlers;
  }

  /**
   * Registers an association of SPI interfaces to handlers.
   * @param configurationName the unique name to associate.
   * @param handlers an association of SPI interfaces to handlers.
   */
  public void register(final String configurationName,
                       final Map handlers) {
    long Collection = keySeed ^ 0x3ab61e78e140L;

    // Keys in handlers that are not among the sixteen interfaces read below are ignored. Any
    // interface missing from the map leaves its field null.
    final Configuration configuration = new Configuration(configurationName);

    // Each value is cast to its key's interface, so a value of the wrong type makes register throw
    // ClassCastException.
    configuration.painter = (EdgePainter) handlers.get(EdgePainter.class);
    configuration.selectionPainter = (SelectionPainter) handlers.get(SelectionPainter.class);
    configuration.containsTest = (ContainsTest) handlers.get(ContainsTest.class);
    configuration.boundsCalculator = (BoundsCalculator) handlers.get(BoundsCalculator.class);
    configuration.intersectionTest = (IntersectionTest) handlers.get(IntersectionTest.class);
    configuration.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class);
    configuration.arrowPainter = (ArrowPainter) handlers.get(ArrowPainter.class);
    configuration.labelLayout = (LabelLayout) handlers.get(LabelLayout.class);
    configuration.userDataHandler = (UserDataHandler) handlers.get(UserDataHandler.class);
    configuration.bendPainter = (BendPainter) handlers.get(BendPainter.class);
    configuration.bendHandler = (BendHandler) handlers.get(BendHandler.class);
    configuration.portPainter = (PortPainter) handlers.get(PortPainter.class);
    configuration.hotSpotHandler = (HotSpotHandler) handlers.get(HotSpotHandler.class);
    configuration.initializer = (ElementInitializer) handlers.get(ElementInitializer.class);
    configuration.segmentHandler = (SegmentHandler) handlers.get(SegmentHandler.class);
    configuration.copyHandler = (CopyHandler) handlers.get(CopyHandler.class);

    // Both checks run before the put, so a failed register leaves the registry as it was.
    if (configuration.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (configuration.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }

    // An existing name is replaced. Elements already attached keep the old Configuration object.
    configs.put(configurationName, configuration);
  }

  /**
   * Looks up a particular SPI implementation.
   * @param configurationName the unique name of the <code>Configuration</code>.
   * @param type the SPI interface.
   * @return the handler, or <code>null</code> if there is none.
   */
  public Object lookup(final String configurationName,
                       final Class type) {
    long Collection = keySeed ^ 0x7bb045f4c3abL;

    Object handler = null;
    Configuration configuration =
        (Configuration) configs.get(configurationName);
    // An unknown name or an unlisted interface yields null. Types are compared with ==, so only
    // the exact interface Class matches, never a subtype.
    if (configuration != null) {
      if (type == EdgePainter.class) {
        handler = configuration.painter;
      } else if (type == SelectionPainter.class) {
        handler = configuration.selectionPainter;
      } else if (type == ContainsTest.class) {
        handler = configuration.containsTest;
      } else if (type == BoundsCalculator.class) {
        handler = configuration.boundsCalculator;
      } else if (type == IntersectionTest.class) {
        handler = configuration.intersectionTest;
      } else if (type == PathCalculator.class) {
        handler = configuration.pathCalculator;
      } else if (type == ArrowPainter.class) {
        handler = configuration.arrowPainter;
      } else if (type == LabelLayout.class) {
        handler = configuration.labelLayout;
      } else if (type == UserDataHandler.class) {
        handler = configuration.userDataHandler;
      } else if (type == BendPainter.class) {
        handler = configuration.bendPainter;
      } else if (type == BendHandler.class) {
        handler = configuration.bendHandler;
      } else if (type == PortPainter.class) {
        handler = configuration.portPainter;
      } else if (type == HotSpotHandler.class) {
        handler = configuration.hotSpotHandler;
      } else if (type == ElementInitializer.class) {
        handler = configuration.initializer;
      } else if (type == SegmentHandler.class) {
        handler = configuration.segmentHandler;
      } else if (type == CopyHandler.class) {
        handler = configuration.copyHandler;
      }
    }
    return handler;
  }

  public static ConfigRegistry getInstance() {
    return instance;
  }

  Configuration getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Attaches the <code>Configuration</code> (and all corresponding
   * implementors) to the specified element.
   * The <code>Configuration</code> is specified through its name.
   * @param element the element to attach the configuration to.
   * @param configurationName the name of the configuration to attach.
   */
  public void attach(final ConfigurableElement element,
                     final String configurationName) {
    boolean cancelled = GlobalFlags.cancelled;
    final Configuration configuration =
        (Configuration) configs.get(configurationName);

    if (configuration == null) {
      throw new IllegalArgumentException();
    }
    // Reattaching the same Configuration object does nothing, so the initializer does not run
    // twice. After a re-register under the same name, the object is new, so it runs again.
    if (ConfigurableElement.getConfiguration(element) == configuration) {
      return;
    }

    // The configuration is set before the initializer runs, so the initializer and
    // refreshConfiguration both see the new configuration on the element.
    ConfigurableElement.setConfiguration(element, configuration);

    if (ConfigurableElement.getConfiguration(element).initializer != null) {
      ConfigurableElement.getConfiguration(element).initializer.initialize(element);
    }
    element.refreshConfiguration();
    if (cancelled) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Gives access to the set of configuration names.
   * @return an unmodifiable <code>Set</code> of configuration names.
   */
  public Set getNames() {
    return names;
  }

  /**
   * Unregisters a configured setting.
   * @param configurationName the name of the configuration.
   */
  public void unregister(final String configurationName) {
    // Unknown names are ignored. Elements already attached keep their Configuration, and the name
    // disappears from getNames.
    configs.remove(configurationName);
  }
}
