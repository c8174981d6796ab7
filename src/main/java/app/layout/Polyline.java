/*
 * The inner points of an edge's route, in order from source to target.
 */
package app.layout;

import app.geom.Point;

import java.util.ArrayList;

public class Polyline {
    private final ArrayList points = new ArrayList();

    public void clear() {
        this.points.clear();
    }

    public void addPoint(double x, double y) {
        this.points.add(new Point(x, y));
    }

    public String toString() {
        return this.points.toString();
    }
}
