/*
 * Numeric helpers.
 */
package app.util;

public final class Numbers {
    private Numbers() {
    }

    /**
     * Gives -1, 0 or 1 as a is below, equal to or above b.
     */
    public static int compare(double a, double b) {
        if (a < b) {
            return -1;
        }
        return a > b ? 1 : 0;
    }
}
