/*
 * Runs each job of the library once on input built here and prints one line per job, plus one
 * line for each harmless mistake that a job's code checks for. It needs no display.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JEditorPane;
import javax.swing.JToolTip;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import app.base.Edge;
import app.base.EdgeMap;
import app.graph.NodeList;
import app.layout.Diagram;
import app.layout.PortState;
import app.layout.Side;
import app.route.Layout;
import app.table.core.EdgeRouter;

/**
 * Each static method builds its own small input, drives one class of the library and prints a
 * labelled line, and main calls them in a fixed sequence. State carries from one job to the next
 * only through whatever the registry singletons keep, and configRegistry unregisters its own entry
 * before it prints. Anonymous subclasses and one-element arrays record callbacks, so a printed
 * line can show what was called and how often. The helpers routes, selection and items turn
 * results into point-based or index-based text for printing.
 */
public final class Example {
  private Example() {}

  /**
   * The throws clause covers the URL constructor in hyperlinkForwarder and Thread.join in
   * renderScratch.
   */
  public static void main(String[] args) throws Exception {
    routeSelfLoops();
    configRegistry();
    nodePortRegistry();
    connectorFactory();
    serviceBindings();
    rerouteAction();
    scaleAction();
    pageSetupTask();
    segmentAligner();
    arrowIcon();
    boundedValue();
    boundsProvider();
    groupingIterator();
    hyperlinkForwarder();
    itemActivationHandler();
    ownerDetachVisitor();
    selectionChangeListener();
    renderOrderCollector();
    renderScratch();
    defaultContainer();
  }

  static void routeSelfLoops() {
    Diagram diagram = new Diagram();
    // Node a spans x 100 to 220 and y 100 to 180, so an unset loop end falls back on its centre
    // (160, 140); all four loops sit on a.
    app.base.Node a = diagram.createNode(100, 100, 120, 80);
    app.base.Node b = diagram.createNode(400, 100, 60, 60);
    EdgeMap sources = new EdgeMap();
    EdgeMap targets = new EdgeMap();
    // Diagram.ports returns whatever was stored under a key, or null if nothing was; registering
    // both maps here puts the PortStates added below where ports(Side.SOURCE_PORT) and
    // ports(Side.TARGET_PORT) read them.
    diagram.setPorts(Side.SOURCE_PORT, sources);
    diagram.setPorts(Side.TARGET_PORT, targets);
    Edge[] loops = new Edge[4];
    // Loop 1 gets no entry in either port map, so a lookup for it in either map yields null.
    loops[0] = diagram.createEdge(a, a);
    // By PortState's bits, loop 2 leaves from the north side (1) and enters from the south (4),
    // and loop 3 uses the south side at both ends.
    loops[1] = port(diagram.createEdge(a, a), sources, 1, targets, 4);
    loops[2] = port(diagram.createEdge(a, a), sources, 4, targets, 4);
    // Loop 4 leaves east (2); its target bits 20 are free (16) plus south (4).
    loops[3] = port(diagram.createEdge(a, a), sources, 2, targets, 16 | 4);
    // createEdge stored an empty Polyline for this loop; because the loop is hidden, routing
    // leaves it out, and its polyline is printed last.
    Edge hidden = diagram.createEdge(b, b);
    hidden.setVisible(false);
    Layout layout = new Layout(diagram);
    // route() runs the router's steps in order, and it returns early if the router has no edges.
    layout.route();
    // The routes are captured as text before the second route(), so the two runs can be compared
    // with equals on the strings.
    String first = routes(diagram, loops);
    layout.route();
    System.out.println("Layout.route: " + first + "; routed again, same: "
        + first.equals(routes(diagram, loops)) + "; hidden loop " + diagram.polyline(hidden));
  }

  /**
   * The values passed in reach at most 20, so the byte cast keeps them whole; the edge is returned
   * so that the call can wrap createEdge.
   */
  private static Edge port(Edge e, EdgeMap sources, int sourceBits, EdgeMap targets, int targetBits) {
    sources.put(e, PortState.fromBits((byte) sourceBits));
    targets.put(e, PortState.fromBits((byte) targetBits));
    return e;
  }

  /**
   * Each loop prints as its start point, then its inner polyline, then its end point; an unset end
   * shows the node centre, for example (160.0, 140.0) for node a.
   */
  private static String routes(Diagram diagram, Edge[] loops) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < loops.length; i++) {
      // The separator goes before every loop except the first, and loops are numbered from 1 to
      // match the text in routeSelfLoops.
      sb.append(i == 0 ? "" : ", ").append("loop ").append(i + 1).append(' ')
          .append(diagram.startPoint(loops[i])).append(' ').append(diagram.polyline(loops[i]))
          .append(' ').append(diagram.endPoint(loops[i]));
    }
    return sb.toString();
  }

  static void configRegistry() {
    ConfigRegistry registry = ConfigRegistry.getInstance();
    // The map from defaultHandlers() gets an extra ElementInitializer before it is registered as
    // fancy; runs is a one-element array so the anonymous class can change the count it captures.
    Map handlers = registry.defaultHandlers();
    final int[] runs = new int[1];
    handlers.put(ElementInitializer.class, new ElementInitializer() {
      public void initialize(ConfigurableElement element) {
        runs[0]++;
      }
    });
    registry.register("fancy", handlers);
    ConfigurableElement element = new ConfigurableElement();
    // Attaching the same name twice lets runs show how many times the initializer was called.
    registry.attach(element, "fancy");
    registry.attach(element, "fancy");
    String found = "lookup(PathCalculator) " + registry.lookup("fancy", PathCalculator.class).getClass().getSimpleName()
        + ", lookup(EdgePainter) " + registry.lookup("fancy", EdgePainter.class);
    // getNames() is copied into a TreeSet so the names print sorted, whatever order the registry
    // keeps them in.
    String names = new TreeSet(registry.getNames()).toString();
    // Unregistering happens before the second getNames() is printed, so that print shows the names
    // after the removal.
    registry.unregister("fancy");
    System.out.println("ConfigRegistry: " + found + ", initializer ran " + runs[0]
        + " time(s) for two attaches, names " + names + " then " + registry.getNames());
    try {
      // An empty handler map is registered under bare; the catch prints only if register rejects
      // it with an IllegalArgumentException.
      registry.register("bare", new HashMap());
    } catch (IllegalArgumentException e) {
      System.out.println("ConfigRegistry mistake, no PathCalculator: " + e.getMessage());
    }
  }

  static void nodePortRegistry() {
    NodePortRegistry registry = NodePortRegistry.getInstance();
    // The map comes from the registry's createMap() and then gets anonymous fW and k
    // implementations; wide keeps the fW one so that identity can be compared later.
    Map services = registry.createMap();
    fW wide = new fW() {};
    services.put(fW.class, wide);
    services.put(k.class, new k() {});
    registry.addConfig("wide", services);
    PortHost host = new PortHost();
    // Read before applyConfig, this records whether a new PortHost carries the default
    // configuration.
    boolean startedWithDefault = host.config == registry.getDefaultConfig();
    registry.applyConfig(host, "wide");
    // lK.class is never put into the map by this code, so the printed value shows what getValue
    // gives for that type under wide.
    System.out.println("NodePortRegistry: getValue(fW) is the one added " + (registry.getValue("wide", fW.class) == wide)
        + ", getValue(lK) " + registry.getValue("wide", lK.class) + ", host started with default "
        + startedWithDefault + " and now has " + host.config.name);
    try {
      // narrow is never added here, and this is the mistake whose IllegalArgumentException is
      // caught.
      registry.applyConfig(host, "narrow");
    } catch (IllegalArgumentException e) {
      System.out.println("NodePortRegistry mistake: " + e.getMessage());
    }
  }

  static void connectorFactory() {
    // One factory makes all three connectors, and kinds lists the int kinds that each Connector
    // was given, in order.
    ConnectorFactory factory = new ConnectorFactory(new Controller(new GraphView()));
    System.out.println("ConnectorFactory: type -1 kinds "
        + Arrays.toString(factory.createConnector(1, 2, -1, true).kinds) + ", type 6 kinds "
        + Arrays.toString(factory.createConnector(1, 2, 6, true).kinds));
    try {
      // Type 0x80 is the mistake tried here; only an IllegalArgumentException is caught and
      // printed.
      factory.createConnector(1, 2, 0x80, true);
    } catch (IllegalArgumentException e) {
      System.out.println("ConnectorFactory mistake: " + e.getMessage());
    }
  }

  static void serviceBindings() {
    // global holds the host, editor and view services and service holds only an editor, so the
    // printed checks show which map each binding field came from when a type sits in one map or in
    // both.
    Map global = new HashMap();
    Map service = new HashMap();
    HostService host = new HostService() {};
    EditorService globalEditor = new EditorService() {};
    EditorService serviceEditor = new EditorService() {};
    global.put(HostService.class, host);
    global.put(EditorService.class, globalEditor);
    global.put(ViewService.class, new ViewService() {});
    service.put(EditorService.class, serviceEditor);
    // main is the key passed in, and it is printed back as b.key.
    ServiceBindings b = new ServiceBindings(service, global, "main");
    System.out.println("ServiceBindings: host from global " + (b.hostService == host)
        + ", editor from service map " + (b.editorService == serviceEditor)
        + ", view only from service map " + b.viewService + ", key " + b.key);
  }

  static void rerouteAction() {
    final StringBuffer log = new StringBuffer();
    // Overriding beginUpdate and endUpdate logs when the action opens and closes the view's batch
    // around routing, and calling super keeps the view's own work.
    final GraphView view = new GraphView() {
      public void beginUpdate() {
        log.append("begin, ");
        super.beginUpdate();
      }

      public void endUpdate() {
        super.endUpdate();
        log.append("end; ");
      }
    };
    final List edges = new ArrayList();
    for (int i = 0; i < 3; i++) {
      edges.add(new app.graph.Node());
      view.addEdge((app.graph.Node) edges.get(i));
    }
    // Edges 0 and 2 are selected; edge 1 is added but stays unselected.
    view.setSelected((app.graph.Node) edges.get(0), true);
    view.setSelected((app.graph.Node) edges.get(2), true);
    // The router logs each routed edge by its index and deselects it, so any selection seen
    // afterwards was put back by the action and not left over.
    view.setRouter(new EdgeRouter() {
      public void route(NodeList routed) {
        log.append("route");
        for (int i = 0; i < routed.size(); i++) {
          log.append(' ').append(edges.indexOf(routed.get(i)));
          view.setSelected((app.graph.Node) routed.get(i), false);
        }
        log.append(", ");
      }
    });
    Controller controller = new Controller(view);
    RerouteAction action = new RerouteAction();
    // The controller travels as the event source; restored captures the selection after the first
    // run, while restore is still as the action was created.
    action.actionPerformed(new ActionEvent(controller, ActionEvent.ACTION_PERFORMED, "reroute"));
    String restored = selection(view, edges);
    // The second run repeats with restore off, which logs a second begin, route and end.
    action.setRestoreSelection(false);
    action.actionPerformed(new ActionEvent(controller, ActionEvent.ACTION_PERFORMED, "reroute"));
    GraphView plain = new GraphView();
    plain.addEdge((app.graph.Node) edges.get(1));
    plain.setSelected((app.graph.Node) edges.get(1), true);
    // This action takes its controller from the constructor and gets a null event; plain has one
    // selected edge and no router set.
    new RerouteAction(new Controller(plain)).actionPerformed(null);
    System.out.println("RerouteAction: " + log + "selected after " + restored
        + ", with restore off " + selection(view, edges) + ", with no router still "
        + plain.selectedEdges().size() + " selected");
  }

  /**
   * Returns the indices of the selected edges, for example [0, 2] when the first and third edges
   * are selected.
   */
  private static String selection(GraphView view, List edges) {
    List indices = new ArrayList();
    for (int i = 0; i < edges.size(); i++) {
      if (view.isSelected((app.graph.Node) edges.get(i))) {
        indices.add(Integer.valueOf(i));
      }
    }
    return indices.toString();
  }

  static void scaleAction() {
    ScaleControl control = new ScaleControl();
    // The action is bound to this control, so each of the three actionPerformed(null) calls
    // changes the same scale, which starts at 8.
    control.setScale(8);
    ScaleAction action = new ScaleAction(control, "Zoom out");
    for (int i = 0; i < 3; i++) {
      action.actionPerformed(null);
    }
    System.out.println("ScaleAction: three triggers take 8.0 to " + control.getScale());
  }

  static void pageSetupTask() {
    GraphView view = new GraphView();
    PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.LANDSCAPE);
    // A landscape PageFormat goes through PrintAction into the task; identity is checked, not
    // equality, so the view must end up holding this very object.
    new PageSetupTask(new PrintAction(view), format).run();
    System.out.println("PageSetupTask: the view's page format is the stored one "
        + (view.getPageFormat() == format));
  }

  static void segmentAligner() {
    // The left box spans 0 to 20 on both axes, and the right box spans x 200 to 220 and y 100 to
    // 120.
    NodeLayout left = new NodeLayout(0, 0, 20, 20);
    NodeLayout right = new NodeLayout(200, 100, 20, 20);
    GraphView view = new GraphView();
    EdgeShape bent = new EdgeShape(new Node(), left, new Node(), right);
    bent.addBend(30, 50);
    bent.addBend(200, 60);
    // The choice byte is returned, and the bends are saved as text before the ALIGN_BOTH call,
    // which works on the same shape.
    byte none = SegmentAligner.alignSegment(view, bent, true, SegmentAligner.ALIGN_NONE);
    String unmoved = bent.toString();
    byte chosen = SegmentAligner.alignSegment(view, bent, true, SegmentAligner.ALIGN_BOTH);
    EdgeShape straight = new EdgeShape(new Node(), left, new Node(), right);
    // setGrid comes after both calls on bent, so only the call on the bendless straight shape sees
    // grid size 25.
    view.setGrid(true, 25);
    SegmentAligner.alignSegment(view, straight, true);
    // The segment from bend 0 to bend 1 runs level at y 50, and the one from bend 1 to bend 2 runs
    // upright at x 100, so dragging index 1, the bend at (100, 50), shows what happens to both
    // neighbours.
    EdgeShape steps = new EdgeShape(new Node(), left, new Node(), right);
    steps.addBend(10, 50);
    steps.addBend(100, 50);
    steps.addBend(100, 110);
    SegmentAligner.adjustHandles(steps, 1, 120, 40);
    System.out.println("SegmentAligner: ALIGN_NONE chooses " + none + " and leaves " + unmoved
        + ", ALIGN_BOTH chooses " + chosen + " giving " + bent + "; no bends, grid 25: " + straight
        + "; bend 1 dragged to (120, 40): " + steps);
  }

  static void arrowIcon() {
    BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    // The translate puts the icon's origin at pixel (15, 10); a new ARGB image starts with all
    // pixels zero, so every non-zero pixel was painted, and each is counted by its column either
    // side of x 15.
    g.translate(15, 10);
    // A distinct 3-pixel stroke is set so that identity after paint shows whether the icon puts
    // the caller's stroke back.
    Stroke own = new BasicStroke(3.0F);
    g.setStroke(own);
    new ArrowIcon().paint(g);
    int leftOfOrigin = 0;
    int rightOfOrigin = 0;
    for (int x = 0; x < 20; x++) {
      for (int y = 0; y < 20; y++) {
        if (image.getRGB(x, y) != 0) {
          if (x < 15) {
            leftOfOrigin++;
          } else {
            rightOfOrigin++;
          }
        }
      }
    }
    System.out.println("ArrowIcon: pixels marked left of the origin " + leftOfOrigin + ", right of it "
        + rightOfOrigin + ", caller's stroke back " + (g.getStroke() == own));
    // dispose releases the Graphics2D made by createGraphics.
    g.dispose();
  }

  static void boundedValue() {
    final int[] changes = new int[1];
    // The owner counts valueChanged calls, and the value is built with 10 and 30.
    BoundedValue value = new BoundedValue(new ValueOwner() {
      public void valueChanged() {
        changes[0]++;
      }
    }, 10, 30);
    // The first stored value is read back before setValue(8), and clampedValue(-5) is printed as
    // the minimum it yields.
    value.setValue(5);
    double first = value.getValue();
    value.setValue(8);
    System.out.println("BoundedValue: first setValue(5) stores " + first + ", setValue(8) tells the owner "
        + changes[0] + " time(s) and keeps " + value.getValue() + ", offset -5 gives the minimum "
        + value.clampedValue(-5));
  }

  static void boundsProvider() {
    Element element = new Element();
    // One BoundsProvider is read twice: first while the context's extentPolicy is still null, then
    // after a policy giving 10 x 20 and 100 x 200 is set.
    BoundsProvider bounds = new BoundsProvider(element);
    String without = bounds.getMinPoint() + " to " + bounds.getMaxPoint();
    element.context.extentPolicy = new ExtentPolicy() {
      public a.geom.Extent getMinExtent(Element e) {
        return new a.geom.Extent(10, 20);
      }

      public a.geom.Extent getMaxExtent(Element e) {
        return new a.geom.Extent(100, 200);
      }
    };
    System.out.println("BoundsProvider: with a policy " + bounds.getMinPoint() + " to "
        + bounds.getMaxPoint() + ", without one " + without);
  }

  static void groupingIterator() {
    Model model = new Model();
    app.graph.Node root = new app.graph.Node();
    List nodes = new ArrayList();
    // Nodes are numbered 1 to 5 in the printed text; the flag is true for 3 and 5, and node 2
    // (index 1) gets a child of its own.
    for (int i = 1; i <= 5; i++) {
      nodes.add(new app.graph.Node());
      model.add(root, (app.graph.Node) nodes.get(i - 1), i == 3 || i == 5);
    }
    model.add((app.graph.Node) nodes.get(1), new app.graph.Node(), false);
    GroupingProcess process = new GroupingProcess(model, root);
    GroupingIterator iterator = new GroupingIterator(process);
    // The first hasMoreItems() runs while requests are still pending, and items and
    // pendingRequests are read before the clear.
    boolean first = iterator.hasMoreItems();
    String paused = items(process.items, nodes) + ", waiting on " + items(process.pendingRequests, nodes);
    // Clearing pendingRequests marks the requests as served, and the second read then continues
    // the same process.
    process.pendingRequests.clear();
    boolean second = iterator.hasMoreItems();
    System.out.println("GroupingIterator: nodes 3 and 5 start groups, node 2 holds one: first read "
        + first + " with " + paused + "; request served, read " + second + " with "
        + items(process.items, nodes));
  }

  /**
   * Names items N3 for the third node's NodeItem, G1-2 for the GroupItem of nodes 1 and 2.
   */
  static String items(List items, List nodes) {
    List names = new ArrayList();
    for (int i = 0; i < items.size(); i++) {
      Object item = items.get(i);
      if (item instanceof NodeItem) {
        // indexOf plus one gives 1-based names; a node not in the list, such as node 2's child,
        // gets -1 + 1 and prints as N0.
        names.add("N" + (nodes.indexOf(((NodeItem) item).node) + 1));
      } else {
        List run = ((GroupItem) item).nodes;
        // A group is named by the first and last node of its run only, so nodes in between do not
        // appear in the name.
        names.add("G" + (nodes.indexOf(run.get(0)) + 1) + "-" + (nodes.indexOf(run.get(run.size() - 1)) + 1));
      }
    }
    return names.toString();
  }

  static void hyperlinkForwarder() throws Exception {
    final HyperlinkEvent[] out = new HyperlinkEvent[1];
    Object viewSource = new Object();
    TextLabel label = new TextLabel();
    // The forwarder gets a listener that keeps the last event, the view event whose source is
    // compared later, and the label expected back on the event.
    HyperlinkForwarder forwarder = new HyperlinkForwarder(new HyperlinkSupport(), new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
        out[0] = e;
      }
    }, new ViewEvent(viewSource), label);
    URL url = new URL("file:/help/index.html");
    // An ACTIVATED event from a throwaway JEditorPane goes in; the event the listener kept is cast
    // to LabelHyperlinkEvent, which throws ClassCastException if anything else arrived.
    forwarder.hyperlinkUpdate(new HyperlinkEvent(new JEditorPane(), HyperlinkEvent.EventType.ACTIVATED, url, "help"));
    LabelHyperlinkEvent e = (LabelHyperlinkEvent) out[0];
    System.out.println("HyperlinkForwarder: source is the view event's " + (e.getSource() == viewSource)
        + ", " + e.getEventType() + " " + e.getURL() + " \"" + e.getDescription() + "\", label "
        + (e.label == label));
  }

  static void itemActivationHandler() {
    final StringBuffer log = new StringBuffer();
    final Node item = new Node();
    ItemPanel panel = new ItemPanel();
    // The listener logs whether each call received the handler's item.
    panel.itemListener = new ItemListener() {
      public void itemActivated(Node n) {
        log.append("activated ").append(n == item).append(", ");
      }

      public void itemDeactivated(Node n) {
        log.append("deactivated ").append(n == item);
      }
    };
    ItemActivationHandler handler = new ItemActivationHandler(panel, item);
    handler.activate();
    handler.deactivate();
    // The listener is the only code that writes to log, so after it is cleared the last activate()
    // adds no text.
    panel.itemListener = null;
    handler.activate();
    System.out.println("ItemActivationHandler: " + log + "; with no listener nothing happens");
  }

  static void ownerDetachVisitor() {
    ViewController owner = new ViewController();
    ViewController other = new ViewController();
    a.view.View plain = new a.view.View();
    DiagramView mine = new DiagramView();
    DiagramView theirs = new DiagramView();
    // owner is attached to all three views, but only mine also has it as controller; theirs has
    // other.
    plain.attach(owner);
    mine.attach(owner);
    mine.setController(owner);
    theirs.attach(owner);
    theirs.setController(other);
    OwnerDetachVisitor visitor = new OwnerDetachVisitor(owner);
    visitor.visit(plain);
    visitor.visit(mine);
    visitor.visit(theirs);
    // One OR over the three views prints true if owner is still attached to any of them.
    System.out.println("OwnerDetachVisitor: still attached " + (plain.isAttached(owner) || mine.isAttached(owner)
        || theirs.isAttached(owner)) + ", its diagram view's controller " + mine.getController()
        + ", the other's kept " + (theirs.getController() == other));
  }

  static void selectionChangeListener() {
    DiagramBinder binder = new DiagramBinder();
    DiagramView first = new DiagramView();
    DiagramView second = new DiagramView();
    // PropertyChangeSupport fires only when the old and new values differ; both setView calls here
    // pass a different view than before, so each call fires.
    binder.setView(first);
    // update() stores the binder itself as the listener, so hasListener(binder) checks for that
    // same object.
    boolean onFirst = first.hasListener(binder);
    binder.setView(second);
    System.out.println("SelectionChangeListener: listener on the first view " + onFirst
        + ", after the move on the first " + first.hasListener(binder) + " and on the second "
        + second.hasListener(binder));
  }

  static void renderOrderCollector() {
    ArrayList order = new ArrayList();
    List nodes = new ArrayList();
    RenderOrderCollector collector = new RenderOrderCollector(new RenderOrderBuilder(), order);
    for (int i = 0; i < 3; i++) {
      nodes.add(new app.graph.Node());
    }
    // Nodes are collected out of creation order, and the order list is mapped back to creation
    // indices for printing.
    collector.collect((app.graph.Node) nodes.get(2));
    collector.collect((app.graph.Node) nodes.get(0));
    collector.collect((app.graph.Node) nodes.get(1));
    List indices = new ArrayList();
    for (int i = 0; i < order.size(); i++) {
      indices.add(Integer.valueOf(nodes.indexOf(order.get(i))));
    }
    System.out.println("RenderOrderCollector: collected 2, 0, 1, order " + indices);
  }

  static void renderScratch() throws Exception {
    final RenderScratch[] other = new RenderScratch[1];
    Thread thread = new Thread() {
      public void run() {
        // The second thread takes its own instance; join makes its write to other[0] visible
        // before the main thread compares it.
        other[0] = RenderScratch.getInstance();
      }
    };
    thread.start();
    thread.join();
    RenderScratch scratch = RenderScratch.getInstance();
    // The tool tip is created from the scratch label and then checked against that label by
    // identity.
    JToolTip tip = scratch.label.createToolTip();
    System.out.println("RenderScratch: same twice on one thread " + (scratch == RenderScratch.getInstance())
        + ", another on a second thread " + (other[0] != scratch) + ", label "
        + scratch.label.getClass().getSimpleName() + " with tool tip " + tip.getClass().getSimpleName()
        + " bound to it " + (tip.getComponent() == scratch.label));
  }

  static void defaultContainer() {
    // Only the static type is AbstractContainer; getSimpleName prints the runtime class.
    AbstractContainer container = new DefaultContainer();
    System.out.println("DefaultContainer: made and used as an AbstractContainer, "
        + container.getClass().getSimpleName());
  }
}
