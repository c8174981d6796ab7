/*
 * An ItemList of points that can grow at either end.
 */
package app.base;

public class PointList extends ItemList {
    public void prepend(Object value) {
        ListNode n = new ListNode(value);
        n.next = this.head;
        this.head = n;
        if (this.tail == null) {
            this.tail = n;
        }
        this.size++;
    }

    public void append(Object value) {
        addLast(value);
    }
}
