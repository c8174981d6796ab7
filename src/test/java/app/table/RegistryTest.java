/*
 * Exercises the table package's registries and helpers through their public calls, checking
 * results by identity, by count and by exception message. ConfigRegistry is a shared singleton, so
 * each test that registers uses its own name and mostly unregisters it again. The handlers helper
 * builds a valid map from the registry's defaults with a counting initializer swapped in.
 * NodePortRegistry, ConnectorFactory and ServiceBindings are checked with small hand-built inputs.
 */
package app.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RegistryTest {
  /**
   * Every test sees this same instance, so a name one test leaves registered stays visible to the
   * others.
   */
  private final ConfigRegistry registry = ConfigRegistry.getInstance();

  /** Counts its runs. */
  static final class CountingInitializer implements ElementInitializer {
    /**
     * Goes up once per initialize call; the tests read it to see whether attach ran this
     * initializer.
     */
    int runs;

    public void initialize(ConfigurableElement element) {
      runs++;
    }
  }

  /**
   * Starts from defaultHandlers, which holds every handler that register requires, and puts the
   * given initializer under ElementInitializer.class so that attach calls it.
   */
  private Map handlers(ElementInitializer initializer) {
    Map handlers = registry.defaultHandlers();
    handlers.put(ElementInitializer.class, initializer);
    return handlers;
  }

  @Test
  public void configRegistryRegistersLooksUpAttachesAndUnregisters() {
    CountingInitializer initializer = new CountingInitializer();
    Map handlers = handlers(initializer);
    registry.register("job", handlers);
    // assertSame shows that lookup hands back the very object stored in the map.
    assertSame(handlers.get(PathCalculator.class), registry.lookup("job", PathCalculator.class));
    // The default map yields no EdgePainter here, so a registered name with an absent type gives
    // null rather than an exception.
    assertNull(registry.lookup("job", EdgePainter.class));
    ConfigurableElement element = new ConfigurableElement();
    registry.attach(element, "job");
    // Attaching the same element under the same name a second time does not run the initializer
    // again, as the count of 1 below shows.
    registry.attach(element, "job");
    assertEquals(1, initializer.runs);
    assertTrue(registry.getNames().contains("job"));
    registry.unregister("job");
    assertFalse(registry.getNames().contains("job"));
  }

  @Test
  public void registerRefusesAMapWithoutARequiredHandlerAndChangesNothing() {
    // Each defaultHandlers call gives its own map, so removing a key from one leaves the other
    // whole.
    Map noPath = registry.defaultHandlers();
    noPath.remove(PathCalculator.class);
    Map noBend = registry.defaultHandlers();
    noBend.remove(BendHandler.class);
    // messages[i] is the text expected for maps[i]; each message names the one required type that
    // is missing.
    String[] messages = {"Need PathCalculator instance!", "Need BendHandler instance!"};
    Map[] maps = {noPath, noBend};
    for (int i = 0; i < maps.length; i++) {
      try {
        registry.register("refused", maps[i]);
        fail();
      } catch (IllegalArgumentException expected) {
        assertEquals(messages[i], expected.getMessage());
      }
      // A refused register must leave no partial entry behind.
      assertFalse(registry.getNames().contains("refused"));
    }
  }

  @Test
  public void reRegisterReplacesTheEntryAndAttachRunsTheNewInitializer() {
    CountingInitializer old = new CountingInitializer();
    CountingInitializer replacement = new CountingInitializer();
    ConfigurableElement element = new ConfigurableElement();
    registry.register("again", handlers(old));
    registry.attach(element, "again");
    // Registering the same name again replaces the entry, so the next attach of the already
    // attached element runs the new initializer once and does not run the old one again.
    registry.register("again", handlers(replacement));
    registry.attach(element, "again");
    assertEquals(1, old.runs);
    assertEquals(1, replacement.runs);
    assertSame(replacement, registry.lookup("again", ElementInitializer.class));
    registry.unregister("again");
  }

  /** A subtype of a handler type; lookup must not match it. */
  interface FastPathCalculator extends PathCalculator {
  }

  @Test
  public void lookupMatchesOnlyTheExactTypeOfARegisteredName() {
    registry.register("exact", registry.defaultHandlers());
    // Lookup matches the key type exactly: the PathCalculator subtype and the supertype Object
    // both give null, as does a name never registered.
    assertNull(registry.lookup("exact", FastPathCalculator.class));
    assertNull(registry.lookup("exact", Object.class));
    assertNull(registry.lookup("unknown", PathCalculator.class));
    registry.unregister("exact");
  }

  @Test
  public void nodePortRegistryAddsReadsAndApplies() {
    NodePortRegistry ports = NodePortRegistry.getInstance();
    Map services = ports.createMap();
    fW wide = new fW() {};
    services.put(fW.class, wide);
    ports.addConfig("job", services);
    assertSame(wide, ports.getValue("job", fW.class));
    // A type with no entry under the name yields null.
    assertNull(ports.getValue("job", lK.class));
    PortHost host = new PortHost();
    // A new host holds the registry's shared default config instance until applyConfig replaces
    // it.
    assertSame(ports.getDefaultConfig(), host.config);
    ports.applyConfig(host, "job");
    assertEquals("job", host.config.name);
  }

  @Test
  public void applyConfigRefusesANameNeverAddedAndLeavesTheHost() {
    PortHost host = new PortHost();
    try {
      NodePortRegistry.getInstance().applyConfig(host, "missing");
      fail();
    } catch (IllegalArgumentException expected) {
      // Unlike ConfigRegistry.lookup, an unknown name here is an error, and its message quotes the
      // name.
      assertEquals("NodePort configuration does not exist: \"missing\"", expected.getMessage());
    }
    // The failed call leaves the default config in place.
    assertSame(NodePortRegistry.getInstance().getDefaultConfig(), host.config);
  }

  @Test
  public void connectorFactoryMapsTypesToKinds() {
    // A type of -1 has every bit set; with false as the last argument the result lists each kind
    // once, in the order shown, with 6 ahead of 5.
    Connector all = new ConnectorFactory(new Controller(new GraphView())).createConnector(3, 4, -1, false);
    assertArrayEquals(new int[] {0, 1, 2, 3, 4, 6, 5}, all.kinds);
  }

  @Test
  public void connectorFactoryTestsBitsInItsOrderAndRefusesUnknownOnes() {
    ConnectorFactory factory = new ConnectorFactory(null);
    // Each row is {type bits, the single kind expected}; 0x10 alone gives 5 but 1 | 0x10 gives 4,
    // so an extra bit can change which kind is returned.
    int[][] typeToKind = {{6, 0}, {8 | 1, 1}, {0x20 | 2, 2}, {2 | 0x40, 3}, {1 | 0x10, 4}, {0x10, 5}, {0x40, 6}};
    for (int i = 0; i < typeToKind.length; i++) {
      assertArrayEquals(new int[] {typeToKind[i][1]}, factory.createConnector(0, 0, typeToKind[i][0], true).kinds);
    }
    try {
      factory.createConnector(0, 0, 0x80, true);
      fail();
    } catch (IllegalArgumentException expected) {
      // 0x80 matches no kind and is reported in decimal.
      assertEquals("unknown types: 128", expected.getMessage());
    }
  }

  @Test
  public void serviceBindingsLetTheServiceMapWinWhereBothHaveAnEntry() {
    Map global = new HashMap();
    Map service = new HashMap();
    HostService host = new HostService() {};
    EditorService serviceEditor = new EditorService() {};
    global.put(HostService.class, host);
    global.put(EditorService.class, new EditorService() {});
    global.put(ViewService.class, new ViewService() {});
    service.put(EditorService.class, serviceEditor);
    // The service map's EditorService replaces the global one, while HostService comes from the
    // global map.
    ServiceBindings bindings = new ServiceBindings(service, global, "key");
    assertSame(host, bindings.hostService);
    assertSame(serviceEditor, bindings.editorService);
    // The global map holds a ViewService, yet this field stays null, so with these inputs it is
    // not filled from the global map.
    assertNull(bindings.viewService);
  }
}
