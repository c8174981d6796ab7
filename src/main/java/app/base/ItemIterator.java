/*
 * A cursor over edges: next() reads the current edge without moving, advance() moves on.
 */
package app.base;

import java.util.List;

public class ItemIterator {
    private final List items;
    private int index;

    public ItemIterator(List items) {
        this.items = items;
    }

    public boolean hasNext() {
        return this.index < this.items.size();
    }

    public Edge next() {
        return (Edge) this.items.get(this.index);
    }

    public void advance() {
        this.index++;
    }
}
