/*
 * Compares two edges by one coordinate of an endpoint, read from the layout of the EdgeRouter held in
 * router. horizontal picks the source location, otherwise the target location; center picks x,
 * otherwise y.
 */
package app.route;

import app.base.Edge;
import app.util.Numbers;

import java.util.Comparator;

class SegmentComparator implements Comparator {
    boolean horizontal;
    boolean center;
    private final EdgeRouter router;

    SegmentComparator(EdgeRouter router, boolean horizontal, boolean center) {
        this.router = router;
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
                return Numbers.compare(this.router.layout.sourceLocation(a1).x, this.router.layout.sourceLocation(a2).x);
            }
            return Numbers.compare(this.router.layout.sourceLocation(a1).y, this.router.layout.sourceLocation(a2).y);
        } else if (this.center) {
            return Numbers.compare(this.router.layout.targetLocation(a1).x, this.router.layout.targetLocation(a2).x);
        } else {
            return Numbers.compare(this.router.layout.targetLocation(a1).y, this.router.layout.targetLocation(a2).y);
        }
    }
}
