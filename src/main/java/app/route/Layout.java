/*
 * Routes a diagram's visible self-loops with an EdgeRouter and gives the router the edge end
 * locations its edge order reads. route() is the start of the job.
 */
package app.route;

import app.base.Edge;
import app.base.NodeIterator;
import app.geom.Point;
import app.layout.Diagram;

public class Layout {
    private final Diagram diagram;

    public Layout(Diagram diagram) {
        this.diagram = diagram;
    }

    /**
     * The first side, counting round from first, whose bit 1 << side is set; first when none is.
     */
    public static int extractSide(int bits, int first) {
        for (int i = 0; i < 4; i++) {
            int side = (first + i) & 3;
            if ((bits & (1 << side)) != 0) {
                return side;
            }
        }
        return first;
    }

    public Point sourceLocation(Edge edge) {
        return this.diagram.startPoint(edge);
    }

    public Point targetLocation(Edge edge) {
        return this.diagram.endPoint(edge);
    }

    public void route() {
        EdgeRouter router = new EdgeRouter(this.diagram, this);
        if (!router.hasEdges()) {
            return;
        }
        router.refreshEdges();
        router.assignTracks();
        NodeIterator ni = this.diagram.nodes();
        while (ni.hasNext()) {
            if (router.hasTrack(ni.next())) {
                router.relaxTrack(ni.next());
            }
            ni.advance();
        }
        router.applyRoutes();
        router.release();
    }
}
