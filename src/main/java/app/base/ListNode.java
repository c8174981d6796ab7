/*
 * One cell of an ItemList: its value and the cell after it.
 */
package app.base;

public final class ListNode {
    Object value;
    ListNode next;

    ListNode(Object value) {
        this.value = value;
    }

    public Object value() {
        return this.value;
    }

    public ListNode next() {
        return this.next;
    }
}
