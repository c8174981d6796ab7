/*
 * The tracks of one node's four sides, three a side: the left track starts at the side's first
 * corner going clockwise, the right track is flipped and starts at the side's other corner, and
 * the single track holds ends whose edge leaves and enters the same side. edges lists the edges
 * filed under the node.
 */
package app.route;

import app.base.ItemList;

import java.awt.geom.Rectangle2D;

class NodeTracks {
    ItemList edges = new ItemList();
    private final Track[] left = new Track[4];
    private final Track[] right = new Track[4];
    private final Track[] single = new Track[4];
    private Rectangle2D box;

    NodeTracks(Rectangle2D box) {
        for (int s = 0; s < 4; s++) {
            this.left[s] = new Track(0.0, 0.0, s, false);
            this.right[s] = new Track(0.0, 0.0, s, true);
            this.single[s] = new Track(0.0, 0.0, s, false);
        }
        init(box);
    }

    /**
     * Places every track on the box's corners: side s starts at corner s, (x,y), (x+w,y),
     * (x+w,y+h), (x,y+h) for s = 0..3, and ends at corner s + 1. The items stay.
     */
    void init(Rectangle2D box) {
        this.box = box;
        double[] cx = {box.getX(), box.getMaxX(), box.getMaxX(), box.getX()};
        double[] cy = {box.getY(), box.getY(), box.getMaxY(), box.getMaxY()};
        for (int s = 0; s < 4; s++) {
            int other = (s + 1) & 3;
            this.left[s].origin = cx[s];
            this.left[s].anchor = cy[s];
            this.single[s].origin = cx[s];
            this.single[s].anchor = cy[s];
            this.right[s].origin = cx[other];
            this.right[s].anchor = cy[other];
        }
    }

    Track leftTrack(int side) {
        return this.left[side];
    }

    Track rightTrack(int side) {
        return this.right[side];
    }

    Track trackAt(int side) {
        return this.single[side];
    }

    /**
     * Spreads the slots of each side's items evenly along it, a side length / (items + 1) apart:
     * the left track's from its corner, then the single track's, the right track's from its own
     * corner. Every counter is rewound.
     */
    void prepare() {
        for (int s = 0; s < 4; s++) {
            double length = (s & 1) == 0 ? this.box.getWidth() : this.box.getHeight();
            int leftCount = this.left[s].items.size();
            int count = leftCount + this.single[s].items.size() + this.right[s].items.size();
            double step = length / (count + 1);
            spread(this.left[s], step, step);
            spread(this.single[s], step, step * (leftCount + 1));
            spread(this.right[s], step, step);
        }
    }

    private static void spread(Track track, double step, double start) {
        track.setStep(step);
        track.setRange(start, track.minPos);
    }

    /**
     * The distance out from side s that clears the stubs of all its tracks.
     */
    double spacingAt(int side) {
        double max = Math.max(this.left[side].getMaxPosition(), this.right[side].getMaxPosition());
        return Math.max(max, this.single[side].getMaxPosition()) + this.single[side].spacing;
    }
}
