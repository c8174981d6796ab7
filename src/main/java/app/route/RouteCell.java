/*
 * Mutable holder of a last value, hi and lo bounds, and two counts.
 */
package app.route;

final class RouteCell {
    double lastValue;
    double hi;
    double lo;
    int[] counts;

    RouteCell() {
        this.counts = new int[2];
        this.lastValue = Double.NaN;
    }
}
