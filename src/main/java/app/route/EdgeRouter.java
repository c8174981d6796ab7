/*
 * Routes every visible edge of a diagram as an orthogonal polyline that leaves and enters node
 * sides on stacked tracks. The constructor takes a snapshot of the visible edges. assignTracks
 * then files each edge under its source node, in the side tracks its two end sides need.
 * relaxTrack and applyRoutes walk the same edge lists and draw positions from those tracks, so
 * each track's counters advance once per use. applyRoutes builds the end points, the outward stubs
 * and any bend points, and adds them to each edge's polyline. sourceState and targetState give
 * each end's side, falling back on the other end's constraint.
 */
package app.route;

import app.base.Edge;
import app.base.EdgeMap;
import app.base.ItemIterator;
import app.base.ItemList;
import app.base.ListNode;
import app.base.Node;
import app.base.NodeIterator;
import app.base.PointList;
import app.geom.Point;
import app.layout.Diagram;
import app.layout.Polyline;
import app.layout.PortState;
import app.layout.Side;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

class EdgeRouter {
    // Outward unit steps per side: 0 = top, 1 = right, 2 = bottom, 3 = left.
    private static final double[] dx = {0.0, 1.0, 0.0, -1.0};
    /**
     * Paired with dx by index; the top side's outward step is -1 in y, so y grows downward.
     */
    private static final double[] dy = {-1.0, 0.0, 1.0, 0.0};
    private Diagram diagram;
    /**
     * Visible edges are captured once in the constructor; edges that change visibility later are
     * not picked up.
     */
    private ItemList edges;
    /**
     * Maps each Node to its NodeTracks; getTrack fills it lazily.
     */
    private Map nodeTracks;
    Layout layout;
    /**
     * Sorts each source node's edge list in assignTracks, which fixes the order in which
     * applyRoutes hands out track positions.
     */
    private Comparator edgeOrder;
    private double spacing;
    private double offset;

    public EdgeRouter(Diagram diagram, Layout layout) {
        this.spacing = 20.0;
        this.edgeOrder = new SegmentComparator(this, true, true);
        this.layout = layout;
        this.diagram = diagram;
        this.edges = new ItemList();
        this.nodeTracks = new HashMap();
        // The iterator reads its current item with next() and moves on with advance(), so next()
        // can be called twice for the same edge.
        ItemIterator ei = diagram.edges();
        while (ei.hasNext()) {
            if (ei.next().isVisible()) {
                this.edges.addLast(ei.next());
            }
            ei.advance();
        }
    }

    public void setSpacing(double value) {
        this.spacing = value;
    }

    public boolean hasEdges() {
        return this.edges.size() > 0;
    }

    /**
     * Each listed edge is detached from the diagram but stays in edges.
     */
    public void detachEdges() {
        ListNode ln = this.edges.head();
        while (ln != null) {
            this.diagram.detachEdge((Edge) ln.value());
            ln = ln.next();
        }
    }

    /**
     * applyRoutes only adds points to each polyline, so clearing here stops a rerun from stacking
     * onto an old route.
     */
    public void refreshEdges() {
        ListNode ln = this.edges.head();
        while (ln != null) {
            Edge e = (Edge) ln.value();
            this.diagram.clearRoute(e);
            this.diagram.polyline(e).clear();
            ln = ln.next();
        }
    }

    /**
     * After this, any call that reads diagram, edges or nodeTracks throws NullPointerException;
     * spacing and edgeOrder are kept.
     */
    public void release() {
        this.diagram = null;
        this.edges = null;
        this.nodeTracks = null;
        this.layout = null;
    }

    /**
     * On first request this builds a NodeTracks from the node's nodeInfo at that moment. Later
     * calls return the same object, with its items and counters intact.
     */
    public NodeTracks getTrack(Node node) {
        NodeTracks t = (NodeTracks) this.nodeTracks.get(node);
        if (t == null) {
            t = new NodeTracks(this.diagram.nodeInfo(node));
            this.nodeTracks.put(node, t);
        }
        return t;
    }

    /**
     * Unlike getTrack, this never creates an entry, so applyRoutes can skip nodes that own no
     * edges.
     */
    public boolean hasTrack(Node node) {
        return this.nodeTracks.containsKey(node);
    }

    /**
     * Must run before relaxTrack and applyRoutes, which read the lists it fills. Each edge is
     * filed under its source node only, so the tracks for both its ends live in the source's
     * NodeTracks.
     */
    public void assignTracks() {
        ListNode ln = this.edges.head();
        while (ln != null) {
            Edge e = (Edge) ln.value();
            NodeTracks t = getTrack(e.source());
            t.edges.add(e);
            PortState sourceState = sourceState(e);
            PortState targetState = targetState(e);
            // These flags are true when the port is not free. Only such ends get an item on a
            // track, which matches applyRoutes: it takes a slot with advance() only for ends that
            // are not free.
            boolean sourceConstrained = !sourceState.isFree();
            boolean targetConstrained = !targetState.isFree();
            int sds = Layout.extractSide(sourceState.getBits(), 2);
            int sdt = Layout.extractSide(targetState.getBits(), 0);
            // Quarter turns from the source side to the target side.
            int ddir = 4 + sdt - sds & 3;
            if (sourceConstrained) {
                // A same-side edge uses that side's single track. A quarter or half turn leaves
                // through the source side's right track, and three quarters through its left
                // track.
                switch (ddir) {
                    case 0:
                        t.trackAt(sds).items.add(e);
                        break;
                    case 1:
                    case 2:
                        t.rightTrack(sds).items.add(e);
                        break;
                    case 3:
                        t.leftTrack(sds).items.add(e);
                        break;
                    default:
                        break;
                }
            }
            if (targetConstrained) {
                // The target end uses the same cases with right and left swapped.
                switch (ddir) {
                    case 0:
                        t.trackAt(sdt).items.add(e);
                        break;
                    case 1:
                    case 2:
                        t.leftTrack(sdt).items.add(e);
                        break;
                    case 3:
                        t.rightTrack(sdt).items.add(e);
                        break;
                    default:
                        break;
                }
            }
            // Re-sorted after every insertion, so t.edges is always in edgeOrder when applyRoutes
            // walks it.
            t.edges.sort(this.edgeOrder);
            ln = ln.next();
        }
    }

    /**
     * Advances the current position of every track each of the node's edges passes, with one
     * nextPosition per use. It uses the same case split as the middle segments in applyRoutes.
     * Case 2 also reads spacingAt for the side after the source side. It creates the node's
     * NodeTracks if none exists.
     */
    public void relaxTrack(Node node) {
        NodeTracks t = getTrack(node);
        ListNode ln = t.edges.head();
        while (ln != null) {
            Edge e = (Edge) ln.value();
            PortState sourceState = sourceState(e);
            PortState targetState = targetState(e);
            int sds = Layout.extractSide(sourceState.getBits(), 2);
            int sdt = Layout.extractSide(targetState.getBits(), 0);
            switch (4 + sdt - sds & 3) {
                case 0:
                    t.trackAt(sds).nextPosition();
                    break;
                case 1:
                    t.rightTrack(sds).nextPosition();
                    t.leftTrack(sdt).nextPosition();
                    break;
                case 2:
                    t.rightTrack(sds).nextPosition();
                    t.spacingAt((sds + 1) & 3);
                    t.leftTrack(sdt).nextPosition();
                    break;
                case 3:
                    t.leftTrack(sds).nextPosition();
                    t.rightTrack(sdt).nextPosition();
                    break;
                default:
                    break;
            }
            ln = ln.next();
        }
    }

    /**
     * Only nodes that own a NodeTracks are visited. init reloads the node geometry and prepare
     * runs before any slot is taken. Edges are handled in edgeOrder, so earlier edges get earlier
     * slots and smaller stub distances.
     */
    public void applyRoutes() {
        NodeIterator ni = this.diagram.nodes();
        while (ni.hasNext()) {
            Node node = ni.next();
            if (hasTrack(node)) {
                NodeTracks t = getTrack(node);
                t.init(this.diagram.nodeInfo(node));
                t.prepare();
                // Reused for every edge and cleared at the start of each pass.
                PointList points = new PointList();
                ListNode ln = t.edges.head();
                while (ln != null) {
                    Edge e = (Edge) ln.value();
                    points.clear();
                    PortState sourceState = sourceState(e);
                    PortState targetState = targetState(e);
                    int sds = Layout.extractSide(sourceState.getBits(), 2);
                    int sdt = Layout.extractSide(targetState.getBits(), 0);
                    Point from = null;
                    Point to = null;
                    Point src = null;
                    Point tgt = null;
                    int ddir = 4 + sdt - sds & 3;
                    Track track;
                    double r1;
                    // A free end keeps the diagram's start point and is only snapped onto its
                    // side's track line: its x goes to origin on odd sides (left, right), its y to
                    // anchor on even sides (top, bottom).
                    if (sourceState.isFree()) {
                        from = this.diagram.startPoint(e);
                        if ((sds & 1) == 1) {
                            from = new Point(t.trackAt(sds).origin, from.y);
                        } else {
                            from = new Point(from.x, t.trackAt(sds).anchor);
                        }
                    } else {
                        // A constrained end takes the next slot on the track that assignTracks
                        // picked. advance() moves position by step, and across 0 puts the point on
                        // the track line itself.
                        switch (ddir) {
                            case 0:
                                track = t.trackAt(sds);
                                from = track.routePoint(track.advance(), 0.0);
                                break;
                            case 1:
                            case 2:
                                track = t.rightTrack(sds);
                                from = track.routePoint(track.advance(), 0.0);
                                break;
                            case 3:
                                track = t.leftTrack(sds);
                                from = track.routePoint(track.advance(), 0.0);
                                break;
                            default:
                                break;
                        }
                        // Only constrained ends are written back as the route start; free ends
                        // leave the diagram's start point as it was.
                        this.diagram.setStart(e, from);
                    }
                    if (targetState.isFree()) {
                        to = this.diagram.endPoint(e);
                        if ((sdt & 1) == 1) {
                            to = new Point(t.trackAt(sdt).origin, to.y);
                        } else {
                            to = new Point(to.x, t.trackAt(sdt).anchor);
                        }
                    } else {
                        switch (ddir) {
                            case 0:
                                track = t.trackAt(sdt);
                                to = track.routePoint(track.advance(), 0.0);
                                break;
                            case 1:
                            case 2:
                                track = t.leftTrack(sdt);
                                to = track.routePoint(track.advance(), 0.0);
                                break;
                            case 3:
                                track = t.rightTrack(sdt);
                                to = track.routePoint(track.advance(), 0.0);
                                break;
                            default:
                                break;
                        }
                        this.diagram.setEnd(e, to);
                    }
                    // Each end is pushed out from its side by a track distance. For example, side
                    // 1 with distance 40 moves from (100, 50) to src (140, 50).
                    switch (ddir) {
                        case 0:
                            // Both ends move out by the same single distance r1.
                            Track track2 = t.trackAt(sds);
                            r1 = track2.nextPosition();
                            track2.setCurrent(r1);
                            src = new Point(from.x + (dx[sds] * r1), from.y + (dy[sds] * r1));
                            tgt = new Point(to.x + (dx[sdt] * r1), to.y + (dy[sdt] * r1));
                            break;
                        // Perpendicular sides need one bend at the corner of the two stubs. For
                        // example, source side 0 with src (100, 30) and tgt (160, 80) gives the
                        // corner (160, 30): x from tgt, y from src.
                        case 1:
                            r1 = t.rightTrack(sds).nextPosition();
                            src = new Point(from.x + (dx[sds] * r1), from.y + (dy[sds] * r1));
                            double r2 = t.leftTrack(sdt).nextPosition();
                            tgt = new Point(to.x + (dx[sdt] * r2), to.y + (dy[sdt] * r2));
                            if ((sds & 1) == 0) {
                                points.add(new Point(tgt.x, src.y));
                            } else {
                                points.add(new Point(src.x, tgt.y));
                            }
                            break;
                        // Opposite sides route around sds2, the next side in dx order. Two bends
                        // lie on one line spacingAt(sds2) across leftTrack(sds2), one level with
                        // src and one with tgt.
                        case 2:
                            int sds2 = (sds + 1) & 3;
                            r1 = t.rightTrack(sds).nextPosition();
                            src = new Point(from.x + (dx[sds] * r1), from.y + (dy[sds] * r1));
                            r2 = t.leftTrack(sdt).nextPosition();
                            tgt = new Point(to.x + (dx[sdt] * r2), to.y + (dy[sdt] * r2));
                            Track track3 = t.leftTrack(sds2);
                            // This local hides the spacing field; the per-side value from
                            // NodeTracks is used instead.
                            double spacing = t.spacingAt(sds2);
                            double y;
                            // An even sds2 gives a horizontal run at the y that routeY
                            // returns; an odd one gives a vertical run at the x that routeX
                            // returns.
                            if ((sds2 & 1) == 0) {
                                y = track3.routeY(0.0, spacing);
                                points.add(new Point(src.x, y));
                                points.add(new Point(tgt.x, y));
                            } else {
                                double x = track3.routeX(0.0, spacing);
                                points.add(new Point(x, src.y));
                                points.add(new Point(x, tgt.y));
                            }
                            break;
                        // Works like case 1 but uses the source's left track and the target's
                        // right track; the corner rule is the same.
                        case 3:
                            r1 = t.leftTrack(sds).nextPosition();
                            src = new Point(from.x + (dx[sds] * r1), from.y + (dy[sds] * r1));
                            r2 = t.rightTrack(sdt).nextPosition();
                            tgt = new Point(to.x + (dx[sdt] * r2), to.y + (dy[sdt] * r2));
                            if ((sds & 1) == 0) {
                                points.add(new Point(tgt.x, src.y));
                            } else {
                                points.add(new Point(src.x, tgt.y));
                            }
                            break;
                        default:
                            break;
                    }
                    // The polyline gets src first, then the bends, then tgt; from and to are never
                    // added as points.
                    points.prepend(src);
                    points.append(tgt);
                    Polyline pl = this.diagram.polyline(e);
                    ListNode pn = points.head();
                    while (pn != null) {
                        Point p = (Point) pn.value();
                        pl.addPoint(p.x, p.y);
                        pn = pn.next();
                    }
                    ln = ln.next();
                }
            }
            ni.advance();
        }
    }

    // Without a usable own constraint, the side is derived from the target's constraint.
    PortState sourceState(Edge edge) {
        EdgeMap ps = this.diagram.ports(Side.SOURCE_PORT);
        PortState sourcePort = null;
        if (ps != null) {
            sourcePort = (PortState) ps.get(edge);
        }
        if (sourcePort != null && !sourcePort.isEmpty()) {
            return sourcePort;
        }
        ps = this.diagram.ports(Side.TARGET_PORT);
        // When there is no port map, or no usable target constraint, the source gets bits 1, the
        // same value the north case yields.
        if (ps == null) {
            return PortState.fromBits((byte) 1);
        }
        PortState targetPort = (PortState) ps.get(edge);
        if (targetPort == null || targetPort.isEmpty()) {
            return PortState.fromBits((byte) 1);
        }
        // Each direction of the other end maps to fixed bits: west 8, north 1, south 4, east 2.
        if (targetPort.isWest()) {
            return PortState.fromBits((byte) 8);
        }
        if (targetPort.isNorth()) {
            return PortState.fromBits((byte) 1);
        }
        if (targetPort.isSouth()) {
            return PortState.fromBits((byte) 4);
        }
        if (targetPort.isEast()) {
            return PortState.fromBits((byte) 2);
        }
        // Reached only when the target constraint matches none of the four directions; the
        // source's own lookup result is returned, and it may be null or empty.
        return sourcePort;
    }

    // Without a usable own constraint, the side is derived from the source's constraint.
    PortState targetState(Edge edge) {
        EdgeMap ps = this.diagram.ports(Side.TARGET_PORT);
        PortState targetPort = null;
        if (ps != null) {
            targetPort = (PortState) ps.get(edge);
        }
        if (targetPort != null && !targetPort.isEmpty()) {
            return targetPort;
        }
        ps = this.diagram.ports(Side.SOURCE_PORT);
        // Defaults to bits 8 here, unlike the 1 in sourceState.
        if (ps == null) {
            return PortState.fromBits((byte) 8);
        }
        PortState sourcePort = (PortState) ps.get(edge);
        if (sourcePort == null || sourcePort.isEmpty()) {
            return PortState.fromBits((byte) 8);
        }
        // Uses the same direction-to-bits mapping as sourceState.
        if (sourcePort.isWest()) {
            return PortState.fromBits((byte) 8);
        }
        if (sourcePort.isNorth()) {
            return PortState.fromBits((byte) 1);
        }
        if (sourcePort.isSouth()) {
            return PortState.fromBits((byte) 4);
        }
        if (sourcePort.isEast()) {
            return PortState.fromBits((byte) 2);
        }
        // Reached only when the source constraint matches no direction; the target's own result is
        // returned, possibly null or empty.
        return targetPort;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }
}
