/*
 * A cursor over nodes: next() reads the current node without moving, advance() moves on.
 */
package app.base;

import java.util.List;

public class NodeIterator {
    private final List nodes;
    private int index;

    public NodeIterator(List nodes) {
        this.nodes = nodes;
    }

    public boolean hasNext() {
        return this.index < this.nodes.size();
    }

    public Node next() {
        return (Node) this.nodes.get(this.index);
    }

    public void advance() {
        this.index++;
    }
}
