/*
 * Compares two edges by one coordinate of an endpoint, read from the layout of the EdgeRouter held in
 * this$0. horizontal picks the source location, otherwise the target location; center picks x,
 * otherwise y.
 */
package app.route;

import app.base.Edge;
import app.util.Numbers;

import java.util.Comparator;

class SegmentComparator implements Comparator {
    boolean horizontal;
    boolean center;
    private final EdgeRouter this$0;

    SegmentComparator(EdgeRouter this$0, boolean horizontal, boolean center) {
        this.this$0 = this$0;
        this.horizontal = horizontal;
        this.center = center;
    }

    // Orders edges in descending coordinate order.
    public int compare(Object obj1, Object obj2) {
        // The arguments are swapped before Numbers.compare, so the usual result sign is reversed.
        Edge a1 = (Edge) obj2;
        Edge a2 = (Edge) obj1;
        if (this.horizontal) {
            if (this.center) {
                return Numbers.compare(this.this$0.layout.sourceLocation(a1).x, this.this$0.layout.sourceLocation(a2).x);
            }
            return Numbers.compare(this.this$0.layout.sourceLocation(a1).y, this.this$0.layout.sourceLocation(a2).y);
        } else if (this.center) {
            return Numbers.compare(this.this$0.layout.targetLocation(a1).x, this.this$0.layout.targetLocation(a2).x);
        } else {
            return Numbers.compare(this.this$0.layout.targetLocation(a1).y, this.this$0.layout.targetLocation(a2).y);
        }
    }
}
