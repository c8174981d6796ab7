/*
 * Checks the view actions and the segment aligner against a small graph. RecordingView serves as
 * both view and edge router: it logs beginUpdate, each routed edge by its index, and endUpdate
 * into one string, so each reroute test compares that string and the selection afterwards. The
 * aligner tests build shapes between SOURCE and a target layout from flat bend coordinates, then
 * compare the shape's printed bend list after each call.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.util.Arrays;

import org.junit.Test;

import app.graph.NodeList;
import app.table.core.EdgeRouter;

public class ViewActionTest {
  /**
   * With a 20 by 20 size the centre is (10, 10), and the aligner places bends on this centre's
   * axes.
   */
  private static final NodeLayout SOURCE = new NodeLayout(0, 0, 20, 20);
  /**
   * Centre (210, 110), far from SOURCE on both axes.
   */
  private static final NodeLayout FAR = new NodeLayout(200, 100, 20, 20);

  /** Logs its updates; its router logs the edges it gets and deselects them. */
  static final class RecordingView extends GraphView implements EdgeRouter {
    final StringBuffer log = new StringBuffer();
    /**
     * Added to the view in the constructor so that tests can select edges by position.
     */
    final app.graph.Node[] edges = {new app.graph.Node(), new app.graph.Node(), new app.graph.Node()};

    RecordingView() {
      for (int i = 0; i < edges.length; i++) {
        addEdge(edges[i]);
      }
      // The view routes through itself, so the action's routing call lands in route below.
      setRouter(this);
    }

    public void beginUpdate() {
      log.append("begin ");
      super.beginUpdate();
    }

    public void endUpdate() {
      log.append("end");
      super.endUpdate();
    }

    public void route(NodeList routed) {
      log.append("route");
      for (int i = 0; i < routed.size(); i++) {
        // Logs the edge's position in edges, so "route 0 2" means the first and third edges.
        log.append(' ').append(Arrays.asList(edges).indexOf(routed.get(i)));
        // Deselecting here lets the tests see whether the action selects the edges again
        // afterwards.
        setSelected((app.graph.Node) routed.get(i), false);
      }
      log.append(' ');
    }
  }

  private static void trigger(RerouteAction action, Object source) {
    action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "reroute"));
  }

  @Test
  public void rerouteActionRoutesTheSelectedEdgesAndSelectsThemAgain() {
    RecordingView view = new RecordingView();
    view.setSelected(view.edges[0], true);
    view.setSelected(view.edges[2], true);
    // The no-argument action takes its controller from the event source.
    trigger(new RerouteAction(), new Controller(view));
    // Only the selected edges 0 and 2 are routed, wrapped in one update.
    assertEquals("begin route 0 2 end", view.log.toString());
    assertEquals(2, view.selectedEdges().size());
    assertTrue(view.isSelected(view.edges[0]) && view.isSelected(view.edges[2]));
  }

  @Test
  public void rerouteActionWithoutASelectedEdgeNeitherRoutesNorUpdates() {
    RecordingView view = new RecordingView();
    // Here the controller comes from the constructor, so the string source does no harm; with no
    // edge selected, nothing is logged, not even an update.
    trigger(new RerouteAction(new Controller(view)), "menu");
    assertEquals("", view.log.toString());
    assertEquals(0, view.selectedEdges().size());
  }

  @Test
  public void rerouteActionWithoutAControllerOrRouterDoesNothing() {
    RecordingView view = new RecordingView();
    view.setSelected(view.edges[1], true);
    // The source is not a Controller and the action has none of its own, so nothing happens.
    trigger(new RerouteAction(), "not a controller");
    // Without a router the action does nothing either, and edge 1 stays selected.
    view.setRouter(null);
    trigger(new RerouteAction(), new Controller(view));
    assertEquals("", view.log.toString());
    assertTrue(view.isSelected(view.edges[1]));
  }

  @Test
  public void rerouteActionLeavesTheSelectionAloneWhenRestoreIsOff() {
    RecordingView view = new RecordingView();
    view.setSelected(view.edges[1], true);
    RerouteAction action = new RerouteAction();
    action.setRestoreSelection(false);
    trigger(action, new Controller(view));
    assertEquals("begin route 1 end", view.log.toString());
    // Route deselected the edge, and with restore off it is not selected again.
    assertFalse(view.isSelected(view.edges[1]));
  }

  @Test
  public void scaleActionHalvesTheScale() {
    ScaleControl control = new ScaleControl();
    control.setScale(8);
    ScaleAction action = new ScaleAction(control, "Zoom out");
    for (int i = 0; i < 3; i++) {
      action.actionPerformed(null);
    }
    // 8 halved three times gives 4, then 2, then 1.
    assertEquals(1, control.getScale(), 0);
  }

  @Test
  public void pageSetupTaskSetsThePageFormatOnThePrintTarget() {
    GraphView view = new GraphView();
    PageFormat format = new PageFormat();
    // Running the task sets the format on the view that the PrintAction wraps.
    new PageSetupTask(new PrintAction(view), format).run();
    assertSame(format, view.getPageFormat());
  }

  /**
   * bends holds x, y pairs, which are added in order.
   */
  private static EdgeShape shape(NodeLayout target, double[] bends) {
    EdgeShape shape = new EdgeShape(new Node(), SOURCE, new Node(), target);
    for (int i = 0; i < bends.length; i += 2) {
      shape.addBend(bends[i], bends[i + 1]);
    }
    return shape;
  }

  @Test
  public void segmentAlignerMovesTheFirstBendOntoTheSourceAxis() {
    EdgeShape shape = shape(FAR, new double[] {30, 50, 200, 60});
    // The first bend's x moves to the source centre, 10, and its y to the second bend's y, 60, so
    // the first segment becomes level.
    assertEquals(SegmentAligner.ALIGN_X, SegmentAligner.alignSegment(null, shape, true, SegmentAligner.ALIGN_BOTH));
    assertEquals("[(10.0, 60.0), (200.0, 60.0)]", shape.toString());
  }

  @Test
  public void segmentAlignerModeChoosesTheAxisAndNoneMovesNothing() {
    double[] bends = {30, 50, 200, 60};
    EdgeShape shape = shape(FAR, bends);
    // Under NONE the axis that would be chosen, here X, is still returned, but no bend moves.
    assertEquals(SegmentAligner.ALIGN_X, SegmentAligner.alignSegment(null, shape, true, SegmentAligner.ALIGN_NONE));
    assertEquals("[(30.0, 50.0), (200.0, 60.0)]", shape.toString());
    // Forcing Y puts the bend at y 10, the source centre's y, and takes x 200 from the second
    // bend.
    assertEquals(SegmentAligner.ALIGN_Y, SegmentAligner.alignSegment(null, shape, true, SegmentAligner.ALIGN_Y));
    assertEquals("[(200.0, 10.0), (200.0, 60.0)]", shape.toString());
    shape = shape(FAR, new double[] {30, 50, 40, 200});
    // Here the second bend lies 30 from the source centre in x and 190 in y, and Y is chosen; in
    // the first case the offsets were 190 and 50, and X was chosen.
    assertEquals(SegmentAligner.ALIGN_Y, SegmentAligner.alignSegment(null, shape, true, SegmentAligner.ALIGN_BOTH));
    assertEquals("[(40.0, 10.0), (40.0, 200.0)]", shape.toString());
    // a single bend at the target end aligns toward the source node
    shape = shape(FAR, new double[] {100, 30});
    // With false the bend takes x 210 from the target centre and y 10 from the source centre.
    assertEquals(SegmentAligner.ALIGN_X, SegmentAligner.alignSegment(null, shape, false, SegmentAligner.ALIGN_BOTH));
    assertEquals("[(210.0, 10.0)]", shape.toString());
  }

  @Test
  public void segmentAlignerAddsNoBendToAStraightEdge() {
    EdgeShape level = shape(new NodeLayout(200, 0, 20, 20), new double[0]);
    EdgeShape upright = shape(new NodeLayout(0, 200, 20, 20), new double[0]);
    // Centres (10, 10) and (210, 10) already share a y, so X is returned and no bend is added; the
    // upright pair shares an x and gives Y.
    assertEquals(SegmentAligner.ALIGN_X, SegmentAligner.alignSegment(null, level, true, SegmentAligner.ALIGN_BOTH));
    assertEquals(SegmentAligner.ALIGN_Y, SegmentAligner.alignSegment(null, upright, true, SegmentAligner.ALIGN_BOTH));
    assertEquals(0, level.bendCount() + upright.bendCount());
  }

  @Test
  public void segmentAlignerSnapsNewBendsToTheGridWhenItIsOn() {
    GraphView view = new GraphView();
    EdgeShape wide = shape(FAR, new double[0]);
    // A new GraphView has no grid, so the two new bends sit at x 110, halfway between the centres'
    // x values of 10 and 210.
    SegmentAligner.alignSegment(view, wide, true);
    assertEquals("[(110.0, 10.0), (110.0, 110.0)]", wide.toString());
    view.setGrid(true, 25);
    wide = shape(FAR, new double[0]);
    EdgeShape tall = shape(new NodeLayout(50, 200, 20, 20), new double[0]);
    SegmentAligner.alignSegment(view, wide, true);
    SegmentAligner.alignSegment(view, tall, true);
    // With spacing 25 the halfway value 110 snaps to 100: as x on the wide edge, and as y on the
    // tall one, whose centres are (10, 10) and (60, 210).
    assertEquals("[(100.0, 10.0), (100.0, 110.0)]", wide.toString());
    assertEquals("[(10.0, 100.0), (60.0, 100.0)]", tall.toString());
  }

  @Test
  public void adjustHandlesPullsEndBendsOntoTheirNodeAndDragsNeighbours() {
    EdgeShape shape = shape(FAR, new double[] {10, 50, 100, 50, 100, 110});
    // Moving the middle bend to (120, 40) drags bend 0 to y 40 and bend 2 to x 120, so both
    // segments stay level or upright.
    SegmentAligner.adjustHandles(shape, 1, 120, 40);
    assertEquals("[(10.0, 40.0), (120.0, 40.0), (120.0, 110.0)]", shape.toString());
    shape = shape(FAR, new double[] {10, 50, 100, 50, 100, 110});
    // An end bend keeps its node's axis: bend 0 stays at x 10, the source centre, takes y 45, and
    // bend 1 follows to y 45.
    SegmentAligner.adjustHandles(shape, 0, 30, 45);
    assertEquals("[(10.0, 45.0), (100.0, 45.0), (100.0, 110.0)]", shape.toString());
    shape = shape(FAR, new double[] {10, 50, 100, 50, 100, 110});
    // Bend 2 keeps y 110, the target centre, takes x 190, and bend 1 follows to x 190.
    SegmentAligner.adjustHandles(shape, 2, 190, 120);
    assertEquals("[(10.0, 50.0), (190.0, 50.0), (190.0, 110.0)]", shape.toString());
  }
}
