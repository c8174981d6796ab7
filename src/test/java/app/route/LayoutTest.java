/*
 * Tests how the route package's Layout and EdgeRouter place a self-loop on one node, skip hidden
 * edges and derive a missing port state from the other end. It also tests how a Track steps its
 * counters and converts points. JUnit makes a fresh instance per test, so each test starts with a
 * diagram holding just this node.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.base.Edge;
import app.base.EdgeMap;
import app.base.Node;
import app.geom.Point;
import app.layout.Diagram;
import app.layout.PortState;
import app.layout.Side;

import org.junit.Test;

public class LayoutTest {
    private final Diagram diagram = new Diagram();
    /**
     * The asserted points fit a box at x 100, y 100, 120 wide and 80 high, centred at (160, 140).
     */
    private final Node node = diagram.createNode(100, 100, 120, 80);

    @Test
    public void routesALoopWithoutPortsRoundTheTopLeftCorner() {
        Edge loop = diagram.createEdge(node, node);
        new Layout(diagram).route();
        // The loop starts at the middle of the top side, bends 20 outside the box at y 80 and then
        // at x 80, and ends at the middle of the left side.
        assertEquals("(160.0, 100.0)", diagram.startPoint(loop).toString());
        assertEquals("[(160.0, 80.0), (80.0, 80.0), (80.0, 140.0)]", diagram.polyline(loop).toString());
        assertEquals("(100.0, 140.0)", diagram.endPoint(loop).toString());
    }

    @Test
    public void aSecondRouteGivesTheSamePointsInsteadOfStacking() {
        Edge loop = diagram.createEdge(node, node);
        new Layout(diagram).route();
        String first = diagram.polyline(loop).toString();
        // A second route must replace the polyline, not append to it.
        new Layout(diagram).route();
        assertEquals(first, diagram.polyline(loop).toString());
    }

    @Test
    public void hiddenEdgesAreNotRouted() {
        Edge hidden = diagram.createEdge(node, node);
        hidden.setVisible(false);
        assertFalse(new EdgeRouter(diagram, new Layout(diagram)).hasEdges());
        Edge shown = diagram.createEdge(node, node);
        new Layout(diagram).route();
        assertEquals("[]", diagram.polyline(hidden).toString());
        // The hidden loop keeps no bends and a start at the box centre.
        assertEquals("(160.0, 140.0)", diagram.startPoint(hidden).toString());
        // the hidden loop takes no slot, so the shown one starts where a lone loop does
        assertEquals("(160.0, 100.0)", diagram.startPoint(shown).toString());
    }

    @Test
    public void extractSideCountsRoundFromTheFirstSide() {
        // These five cases fix the mapping from a bit set and a starting side to a side index.
        assertEquals(0, Layout.extractSide(1, 2));
        assertEquals(2, Layout.extractSide(1 | 4, 2));
        assertEquals(3, Layout.extractSide(8 | 2, 2));
        assertEquals(1, Layout.extractSide(8 | 2, 0));
        assertEquals(2, Layout.extractSide(16, 2));
    }

    @Test
    public void aMissingEndStateIsDerivedFromTheOtherEnd() {
        Edge loop = diagram.createEdge(node, node);
        EdgeRouter router = new EdgeRouter(diagram, new Layout(diagram));
        // With no port maps set, the loop reads 1 at the source and 8 at the target.
        assertEquals(1, router.sourceState(loop).getBits());
        assertEquals(8, router.targetState(loop).getBits());
        EdgeMap sources = new EdgeMap();
        EdgeMap targets = new EdgeMap();
        diagram.setPorts(Side.SOURCE_PORT, sources);
        diagram.setPorts(Side.TARGET_PORT, targets);
        // Each row pairs a target state with the source bits derived from it; in the last row the
        // 16 is dropped.
        int[][] derived = {{8, 8}, {1, 1}, {4, 4}, {2, 2}, {16 | 4, 4}};
        for (int i = 0; i < derived.length; i++) {
            targets.put(loop, PortState.fromBits((byte) derived[i][0]));
            assertEquals(derived[i][1], router.sourceState(loop).getBits());
        }
        // A source of 16 alone also reads as 4, while the target still holds 16 | 4.
        sources.put(loop, PortState.fromBits((byte) 16));
        assertEquals(4, router.sourceState(loop).getBits());
        PortState own = PortState.fromBits((byte) 2);
        sources.put(loop, own);
        // An ordinary source state comes back as the stored object itself.
        assertSame(own, router.sourceState(loop));
        targets.remove(loop);
        // With the target entry removed, the target is derived from the source's 2.
        assertEquals(2, router.targetState(loop).getBits());
    }

    @Test
    public void trackCountersStepFromTheirStartAndRewind() {
        // After this setup, advance runs from 10 by 20 and nextPosition from 50 by 20.
        Track track = new Track(0, 0, 0, false);
        track.setStep(20);
        track.setStart(10);
        track.setSpacing(50, 20);
        assertEquals(10, track.advance(), 0);
        assertEquals(30, track.advance(), 0);
        assertEquals(50, track.nextPosition(), 0);
        assertEquals(70, track.nextPosition(), 0);
        for (int i = 0; i < 3; i++) {
            track.items.add(new Object());
        }
        assertEquals(90, track.getMaxPosition(), 0);
        assertEquals(track.getMaxPosition(), track.positionAt(3), 0);
        assertEquals(50, track.getLastPosition(), 0);
        assertEquals(70, track.getTrailingPosition(), 0);
        // reset rewinds both counters to their starts.
        track.reset();
        assertEquals(10, track.advance(), 0);
        assertEquals(50, track.nextPosition(), 0);
    }

    @Test
    public void trackConversionsAgreeInEveryDirectionFlippedOrNot() {
        // From (100, 50), direction 1 moves x by the offset 5 to 105 and y by the gap 30 to 80, or
        // back to 20 when flipped.
        assertEquals("(105.0, 80.0)", new Track(100, 50, 1, false).routePoint(30, 5).toString());
        assertEquals("(105.0, 20.0)", new Track(100, 50, 1, true).routePoint(30, 5).toString());
        // In every direction, flipped or not, gapTo and offsetFrom must undo routePoint, and
        // routeX and routeY must match its coordinates.
        for (int direction = 0; direction < 4; direction++) {
            for (int flip = 0; flip < 2; flip++) {
                Track track = new Track(100, 50, direction, flip == 1);
                Point p = track.routePoint(30, 5);
                assertEquals(30, track.gapTo(p.x, p.y), 0);
                assertEquals(5, track.offsetFrom(p.x, p.y), 0);
                assertEquals(p.y, track.routeY(30, 5), 0);
                assertEquals(p.x, track.routeX(30, 5), 0);
            }
        }
        try {
            // Direction 4 is outside the four directions handled.
            new Track(100, 50, 4, false).routePoint(30, 5);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Cannot be!", expected.getMessage());
        }
    }
}
