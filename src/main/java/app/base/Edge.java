/*
 * A directed edge between two nodes; a self-loop has the same node at both ends. Hidden edges are
 * left out of routing.
 */
package app.base;

public class Edge {
    private final Node source;
    private final Node target;
    private boolean visible = true;

    public Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node source() {
        return this.source;
    }

    public Node target() {
        return this.target;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
