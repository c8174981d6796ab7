/*
 * Tests helper classes of the table package through their visible effects. The grouping tests
 * check how a GroupingIterator turns a model's nodes into node and group items and how it pauses
 * on queued requests. Other tests cover how hyperlink and item events are passed on, how views
 * lose their owner and how listeners follow a changed view. The rest cover render scratch, the
 * arrow icon, BoundedValue and BoundsProvider. The fields give the grouping tests one model and
 * root, and nodes keeps the created nodes in order so that names can refer to them by position.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JToolTip;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.Test;

public class HelperTest {
  private final Model model = new Model();
  private final app.graph.Node root = new app.graph.Node();
  /**
   * The node numbered i sits at index i - 1, matching the numbering used in starts.
   */
  private final List nodes = new ArrayList();

  /** Puts count nodes under root; those numbered in starts (from 1) start a group. */
  private GroupingProcess process(int count, List starts) {
    for (int i = 1; i <= count; i++) {
      nodes.add(new app.graph.Node());
      // Boxing i with Integer.valueOf lets contains match the Integer elements of starts.
      model.add(root, (app.graph.Node) nodes.get(i - 1), starts.contains(Integer.valueOf(i)));
    }
    return new GroupingProcess(model, root);
  }

  private String names(List items) {
    return Example.items(items, nodes);
  }

  @Test
  public void groupingIteratorAddsNodeAndGroupItems() {
    GroupingProcess process = process(5, Arrays.asList(new Integer[] {Integer.valueOf(3), Integer.valueOf(5)}));
    assertFalse(new GroupingIterator(process).hasMoreItems());
    // With nodes 3 and 5 starting groups, a single call gives all five items in this order.
    assertEquals("[N3, G1-2, N4, N5, G3-4]", names(process.items));
  }

  @Test
  public void groupingIteratorKeepsTheFirstGroupWhenALaterOneIsFinished() {
    GroupingProcess process = process(4, Arrays.asList(new Integer[] {Integer.valueOf(3), Integer.valueOf(4)}));
    assertFalse(new GroupingIterator(process).hasMoreItems());
    // With node 4 starting a group as well, only the first group item, G1-2, is listed.
    assertEquals("[N3, G1-2, N4]", names(process.items));
  }

  @Test
  public void groupingIteratorKeepsARunOfSeveralAndDropsARunOfOne() {
    GroupingProcess process = process(2, new ArrayList());
    GroupingIterator iterator = new GroupingIterator(process);
    assertFalse(iterator.hasMoreItems());
    // Two plain nodes give one group item, and a further call reports true.
    assertEquals("[G1-2]", names(process.items));
    assertTrue(iterator.hasMoreItems());
    Model alone = new Model();
    alone.add(root, new app.graph.Node(), false);
    GroupingProcess single = new GroupingProcess(alone, root);
    // A model with a single node yields no items at all.
    assertTrue(new GroupingIterator(single).hasMoreItems());
    assertEquals(0, single.items.size());
  }

  @Test
  public void groupingIteratorPausesWhileARequestIsQueued() {
    GroupingProcess process = process(3, new ArrayList());
    // Giving node 2 a child makes its NodeItem unfinished, so NodeItem.isFinished queues it in
    // pendingRequests.
    model.add((app.graph.Node) nodes.get(1), new app.graph.Node(), false);
    GroupingIterator iterator = new GroupingIterator(process);
    assertFalse(iterator.hasMoreItems());
    // While that request stays queued, another call adds nothing.
    assertFalse(iterator.hasMoreItems());
    assertEquals("[N2]", names(process.items));
    assertEquals("[N2]", names(process.pendingRequests));
    // Once the request is cleared, the next call finishes the group of all three nodes.
    process.pendingRequests.clear();
    iterator.hasMoreItems();
    assertEquals("[N2, G1-3]", names(process.items));
  }

  @Test
  public void hyperlinkForwarderPassesOnALabelEventFromTheViewEventsSource() throws Exception {
    final HyperlinkEvent[] out = new HyperlinkEvent[1];
    Object viewSource = new Object();
    TextLabel label = new TextLabel();
    HyperlinkListener callback = new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
        out[0] = e;
      }
    };
    URL url = new URL("file:/help/index.html");
    // The incoming event's source is the editor pane, and the forwarded event must replace it.
    new HyperlinkForwarder(new HyperlinkSupport(), callback, new ViewEvent(viewSource), label)
        .hyperlinkUpdate(new HyperlinkEvent(new JEditorPane(), HyperlinkEvent.EventType.ENTERED, url, "help"));
    LabelHyperlinkEvent e = (LabelHyperlinkEvent) out[0];
    // The forwarded event is a LabelHyperlinkEvent whose source is the ViewEvent's source; type,
    // URL and description carry over, and the label is attached.
    assertSame(viewSource, e.getSource());
    assertSame(HyperlinkEvent.EventType.ENTERED, e.getEventType());
    assertSame(url, e.getURL());
    assertEquals("help", e.getDescription());
    assertSame(label, e.label);
  }

  @Test
  public void itemActivationHandlerReachesThePanelsListenerWhenThereIsOne() {
    final StringBuffer log = new StringBuffer();
    final Node item = new Node();
    ItemPanel panel = new ItemPanel();
    panel.itemListener = new ItemListener() {
      public void itemActivated(Node n) {
        log.append("on ").append(n == item);
      }

      public void itemDeactivated(Node n) {
        log.append(" off ").append(n == item);
      }
    };
    ItemActivationHandler handler = new ItemActivationHandler(panel, item);
    handler.activate();
    handler.deactivate();
    // With no listener set, activate and deactivate must do nothing and must not throw, so the log
    // holds only one pair.
    panel.itemListener = null;
    handler.activate();
    handler.deactivate();
    assertEquals("on true off true", log.toString());
  }

  @Test
  public void ownerDetachVisitorDetachesAndClearsItsController() {
    ViewController owner = new ViewController();
    a.view.View plain = new a.view.View();
    DiagramView diagram = new DiagramView();
    plain.attach(owner);
    diagram.attach(owner);
    diagram.setController(owner);
    OwnerDetachVisitor visitor = new OwnerDetachVisitor(owner);
    // The visitor detaches the owner from a plain view and from a DiagramView alike.
    visitor.visit(plain);
    visitor.visit(diagram);
    assertFalse(plain.isAttached(owner) || diagram.isAttached(owner));
    // The DiagramView's controller is cleared because it was the owner.
    assertNull(diagram.getController());
  }

  @Test
  public void ownerDetachVisitorKeepsAnotherController() {
    ViewController owner = new ViewController();
    ViewController other = new ViewController();
    DiagramView diagram = new DiagramView();
    diagram.attach(owner);
    diagram.setController(other);
    new OwnerDetachVisitor(owner).visit(diagram);
    assertFalse(diagram.isAttached(owner));
    // A controller other than the owner is kept.
    assertSame(other, diagram.getController());
  }

  @Test
  public void selectionChangeListenerMovesTheBindersListenerToTheNewView() {
    DiagramBinder binder = new DiagramBinder();
    DiagramView first = new DiagramView();
    DiagramView second = new DiagramView();
    binder.setView(first);
    assertTrue(first.hasListener(binder));
    // Switching views takes the binder off the first view and puts it on the second.
    binder.setView(second);
    assertFalse(first.hasListener(binder));
    assertTrue(second.hasListener(binder));
  }

  @Test
  public void selectionChangeListenerRemovesNothingWhenTheOldValueIsNoDiagramView() {
    DiagramBinder binder = new DiagramBinder();
    DiagramView view = new DiagramView();
    binder.setView(view);
    // The old value is a String, not a DiagramView, so nothing is removed from any view.
    new SelectionChangeListener(binder).propertyChange(new PropertyChangeEvent(binder, "view", "other", view));
    assertSame(binder, DiagramBinder.getListener(binder));
    assertTrue(view.hasListener(binder));
  }

  @Test
  public void renderOrderCollectorKeepsTheOrderCollected() {
    ArrayList order = new ArrayList();
    app.graph.Node first = new app.graph.Node();
    app.graph.Node second = new app.graph.Node();
    RenderOrderCollector collector = new RenderOrderCollector(new RenderOrderBuilder(), order);
    collector.collect(second);
    collector.collect(first);
    // The collector appends nodes in the order collect was called, without sorting them.
    assertEquals(Arrays.asList(new Object[] {second, first}), order);
  }

  @Test
  public void renderScratchIsOnePerThreadWithATruncatingLabel() throws Exception {
    final RenderScratch[] other = new RenderScratch[1];
    Thread thread = new Thread() {
      public void run() {
        other[0] = RenderScratch.getInstance();
      }
    };
    // Joining before reading makes the other thread's instance visible here.
    thread.start();
    thread.join();
    RenderScratch scratch = RenderScratch.getInstance();
    assertSame(scratch, RenderScratch.getInstance());
    // ScratchThreadLocal gives each thread its own instance, which stays the same within a thread.
    assertNotSame(scratch, other[0]);
    JToolTip tip = scratch.label.createToolTip();
    assertTrue(scratch.label instanceof TruncatingLabel && tip instanceof LabelToolTip);
    // The label's tool tip is a LabelToolTip tied back to that label.
    assertSame(scratch.label, tip.getComponent());
  }

  @Test
  public void arrowIconPaintsLeftOfTheOriginAndRestoresTheStroke() {
    BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    // The origin moves to (15, 10), so any image x below 15 lies left of it.
    g.translate(15, 10);
    Stroke own = new BasicStroke(3.0F);
    g.setStroke(own);
    new ArrowIcon().paint(g);
    // paint must put back the caller's stroke.
    assertSame(own, g.getStroke());
    int left = 0;
    for (int x = 0; x < 20; x++) {
      for (int y = 0; y < 20; y++) {
        if (image.getRGB(x, y) != 0) {
          // Every painted pixel must lie left of the origin, and at least one must be painted.
          assertTrue(x < 15);
          left++;
        }
      }
    }
    assertTrue(left > 0);
  }

  /** Counts the changes it is told of. */
  static final class CountingOwner implements ValueOwner {
    int changes;

    public void valueChanged() {
      changes++;
    }
  }

  @Test
  public void boundedValueStoresOnceThenOnlyNotifies() {
    CountingOwner owner = new CountingOwner();
    BoundedValue value = new BoundedValue(owner, 10, 30);
    // The first setValue stores 10 + 5 and does not tell the owner.
    value.setValue(5);
    assertEquals(15, value.getValue(), 0);
    value.setValue(5);
    assertEquals(0, owner.changes);
    // A later, different value only notifies: the count rises to 1 and the value stays 15.
    value.setValue(8);
    assertEquals(1, owner.changes);
    assertEquals(15, value.getValue(), 0);
  }

  @Test
  public void boundedValueClampsAnOffsetAgainstTheSpansSignToTheMinimum() {
    BoundedValue rising = new BoundedValue(new CountingOwner(), 10, 30);
    BoundedValue falling = new BoundedValue(new CountingOwner(), 10, 0);
    // The span runs from 10 to 30 when rising and from 10 to 0 when falling. An offset against the
    // span's sign gives the minimum 10, and one with it is added, as in 10 + 5 and 10 - 5.
    assertEquals(10, rising.clampedValue(-5), 0);
    assertEquals(15, rising.clampedValue(5), 0);
    assertEquals(10, falling.clampedValue(5), 0);
    assertEquals(5, falling.clampedValue(-5), 0);
  }

  @Test
  public void boundsProviderReadsThePolicyOrFallsBack() {
    Element element = new Element();
    BoundsProvider bounds = new BoundsProvider(element);
    // With no extent policy, the minimum is 0 by 0 and the maximum height is Double.MAX_VALUE.
    assertEquals("0.0 x 0.0", bounds.getMinPoint().toString());
    assertEquals(Double.MAX_VALUE, bounds.getMaxPoint().height, 0);
    final a.geom.Extent min = new a.geom.Extent(1, 2);
    final a.geom.Extent max = new a.geom.Extent(3, 4);
    element.context.extentPolicy = new ExtentPolicy() {
      public a.geom.Extent getMinExtent(Element e) {
        return min;
      }

      public a.geom.Extent getMaxExtent(Element e) {
        return max;
      }
    };
    // Once a policy is set, its own objects are returned.
    assertSame(min, bounds.getMinPoint());
    assertSame(max, bounds.getMaxPoint());
  }

  @Test
  public void defaultContainerIsAnAbstractContainer() {
    AbstractContainer container = new DefaultContainer();
    // Creating the object checks that a DefaultContainer can be used as an AbstractContainer.
    assertNotNull(container);
  }
}
