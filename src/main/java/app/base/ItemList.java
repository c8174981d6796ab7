/*
 * A singly linked list walked from head() through ListNode.next().
 */
package app.base;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps head, tail and size in step: addLast links each new cell after tail, and head() starts a
 * walk through ListNode.next().
 */
public class ItemList {
    ListNode head;
    ListNode tail;
    int size;

    public void add(Object value) {
        addLast(value);
    }

    public void addLast(Object value) {
        ListNode n = new ListNode(value);
        // A null tail means the list is empty, so the new cell becomes head as well.
        if (this.tail == null) {
            this.head = n;
        } else {
            this.tail.next = n;
        }
        this.tail = n;
        this.size++;
    }

    public int size() {
        return this.size;
    }

    public ListNode head() {
        return this.head;
    }

    public void clear() {
        // Only the list's own references are dropped; cells held from before keep their next
        // links.
        this.head = null;
        this.tail = null;
        this.size = 0;
    }

    /**
     * Stable: values the comparator finds equal keep their order.
     */
    public void sort(Comparator c) {
        // Values are copied out in walk order, sorted with Arrays.sort, then written back into the
        // same cells, so the links never change.
        Object[] values = new Object[this.size];
        int i = 0;
        for (ListNode n = this.head; n != null; n = n.next) {
            values[i++] = n.value;
        }
        Arrays.sort(values, c);
        i = 0;
        for (ListNode n = this.head; n != null; n = n.next) {
            n.value = values[i++];
        }
    }
}
