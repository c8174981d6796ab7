/*
 * Holds nodes with their boxes and edges with their routes: a start and end point, each the node's
 * centre unless set, and a polyline of inner points. Port maps are kept under keys such as
 * Side.SOURCE_PORT.
 */
package app.layout;

import app.base.Edge;
import app.base.EdgeMap;
import app.base.ItemIterator;
import app.base.Node;
import app.base.NodeIterator;
import app.geom.Point;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Diagram {
    private final ArrayList nodes = new ArrayList();
    private final ArrayList edges = new ArrayList();
    private final Map boxes = new HashMap();
    private final Map starts = new HashMap();
    private final Map ends = new HashMap();
    private final Map polylines = new HashMap();
    private final Map ports = new HashMap();

    public Node createNode(double x, double y, double width, double height) {
        Node node = new Node();
        this.nodes.add(node);
        this.boxes.put(node, new Rectangle2D.Double(x, y, width, height));
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        this.edges.add(edge);
        this.polylines.put(edge, new Polyline());
        return edge;
    }

    public NodeIterator nodes() {
        return new NodeIterator(this.nodes);
    }

    public ItemIterator edges() {
        return new ItemIterator(this.edges);
    }

    public Rectangle2D nodeInfo(Node node) {
        return (Rectangle2D) this.boxes.get(node);
    }

    public Point startPoint(Edge edge) {
        Point p = (Point) this.starts.get(edge);
        return p != null ? p : centre(edge.source());
    }

    public Point endPoint(Edge edge) {
        Point p = (Point) this.ends.get(edge);
        return p != null ? p : centre(edge.target());
    }

    public void setStart(Edge edge, Point p) {
        this.starts.put(edge, p);
    }

    public void setEnd(Edge edge, Point p) {
        this.ends.put(edge, p);
    }

    /**
     * Drops the set start and end points, so both fall back on the node centres.
     */
    public void clearRoute(Edge edge) {
        this.starts.remove(edge);
        this.ends.remove(edge);
    }

    public Polyline polyline(Edge edge) {
        return (Polyline) this.polylines.get(edge);
    }

    /**
     * Takes the edge out of edges(); its route stays readable.
     */
    public void detachEdge(Edge edge) {
        this.edges.remove(edge);
    }

    public EdgeMap ports(Object key) {
        return (EdgeMap) this.ports.get(key);
    }

    public void setPorts(Object key, EdgeMap map) {
        this.ports.put(key, map);
    }

    private Point centre(Node node) {
        Rectangle2D box = nodeInfo(node);
        return new Point(box.getCenterX(), box.getCenterY());
    }
}
