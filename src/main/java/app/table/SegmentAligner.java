/*
 * Makes the end segments of an edge axis-parallel, either by moving the first or last bend or,
 * when there are no bends, by inserting two bends that form a step. The mode byte chooses the
 * axis: ALIGN_X moves the bend so it shares its y with the reference point, ALIGN_Y moves it so it
 * shares x. ALIGN_BOTH lets the larger offset decide, and ALIGN_NONE only reports the choice
 * without moving anything. adjustHandles moves one bend and drags its neighbours along so the
 * segments next to it keep their orientation.
 */
package app.table;

class SegmentAligner
{
  static final byte ALIGN_NONE = 0;
  static final byte ALIGN_X = 1;
  static final byte ALIGN_Y = 2;
  static final byte ALIGN_BOTH = 3;
  
  private SegmentAligner() {}
  
  static void alignSegment(GraphView gd, EdgeShape seg, boolean first)
  {
    alignSegment(gd, seg, first, ALIGN_BOTH);
  }
  
  /**
   * Takes the point from the edge's own endpoint at the chosen end (the source when first is true)
   * and aligns toward it.
   */
  static byte alignSegment(GraphView gd, EdgeShape seg, boolean first, byte mode) {
    NodeLayout bbox = first ? seg.getSourceLayout() : seg.getTargetLayout();
    Node ep = first ? seg.getSource() : seg.getTarget();
    double x = bbox.getX(ep);
    double y = bbox.getY(ep);
    return alignSegment(gd, seg, x, y, first, mode);
  }
  
  /**
   * When the handle is the first or last bend, the requested point is pulled onto the node: the y
   * is fixed to the node's y when the bend lies farther away in x, otherwise the x is fixed. With
   * a single bend both checks run.
   */
  static void adjustHandles(EdgeShape seg, int handle, double x, double y) {
    boolean branchFlag = Node.branchFlag;
    if (0 == handle) {
      Bend h = seg.firstBend();
      NodeLayout bbox = seg.getSourceLayout();
      Node ep = seg.getSource();
      double ex = bbox.getX(ep);
      double ey = bbox.getY(ep);
      if (Math.abs(h.getX() - ex) > Math.abs(h.getY() - ey)) {
        y = ey;
        if (branchFlag)
          x = ex;
      } else {
        x = ex;
      }
    }
    if (handle == seg.bendCount() - 1) {
      Bend h = seg.lastBend();
      NodeLayout bbox = seg.getTargetLayout();
      Node ep = seg.getTarget();
      double ex = bbox.getX(ep);
      double ey = bbox.getY(ep);
      if (Math.abs(h.getX() - ex) > Math.abs(h.getY() - ey)) {
        y = ey;
        if (branchFlag)
          x = ex;
      } else {
        x = ex;
      }
    }
    Bend h = seg.getBend(handle);
    // A neighbour joined by a mostly vertical segment gets the new x, and one joined by a mostly
    // horizontal segment gets the new y, so that segment stays straight.
    if (handle > 0) {
      Bend ah = seg.getBend(handle - 1);
      if (Math.abs(ah.getX() - h.getX()) < Math.abs(ah.getY() - h.getY())) {
        ah.setLocation(x, ah.getY());
        if (branchFlag)
          ah.setLocation(ah.getX(), y);
      } else {
        ah.setLocation(ah.getX(), y);
      }
    }
    if (handle < seg.bendCount() - 1) {
      Bend ah = seg.getBend(handle + 1);
      if (Math.abs(ah.getX() - h.getX()) < Math.abs(ah.getY() - h.getY())) {
        ah.setLocation(x, ah.getY());
        if (branchFlag)
          ah.setLocation(ah.getX(), y);
      } else {
        ah.setLocation(ah.getX(), y);
      }
    }
    h.setLocation(x, y);
  }
  
  static void alignSegment(GraphView gd, EdgeShape seg, double x, double y, boolean first)
  {
    alignSegment(gd, seg, x, y, first, ALIGN_BOTH);
  }
  
  static byte alignSegment(GraphView gd, EdgeShape seg, double x, double y, boolean first, byte mode)
  {
    // The reference point is the next bend inward when there is one and Node.branchFlag is false;
    // otherwise it is the node at the opposite end.
    if (seg.bendCount() > 0) {
      Bend h = first ? seg.firstBend() : seg.lastBend();
      double orthX;
      double orthY;
      // reference point: the neighbouring bend, or the opposite node
      neighbor: {
        if (seg.bendCount() > 1) {
          Bend ah = seg.getBend(first ? 1 : seg.bendCount() - 2);
          orthX = ah.getX();
          orthY = ah.getY();
          if (!Node.branchFlag)
            break neighbor;
        }
        NodeLayout bbox = first ? seg.getTargetLayout() : seg.getSourceLayout();
        Node ep = first ? seg.getTarget() : seg.getSource();
        orthX = bbox.getX(ep);
        orthY = bbox.getY(ep);
      }
      
      double hx = h.getX();
      double hy = h.getY();
      // Example in mode 3: bend (10,5), reference (50,8); |40| > |3|, so this branch is skipped
      // and the bend moves to (x, 8), returning ALIGN_X. Mode 0 makes the same choice but moves
      // nothing.
      if ((ALIGN_X != mode) && ((ALIGN_Y == mode) || !(Math.abs(hx - orthX) > Math.abs(hy - orthY))))
      {
        if (ALIGN_NONE != mode)
          h.setLocation(orthX, y);
        return ALIGN_Y;
      }
      if (ALIGN_NONE != mode)
        h.setLocation(x, orthY);
      return ALIGN_X;
    }
    // With no bends, two bends are added halfway between (x,y) and the opposite node. Example:
    // (0,0) to (100,40) with the grid off gives dx 100 and dy 40, so the ALIGN_X path adds (50,0)
    // and then (50,40).
    NodeLayout bbox = first ? seg.getTargetLayout() : seg.getSourceLayout();
    Node ep = first ? seg.getTarget() : seg.getSource();
    double ptX = bbox.getX(ep);
    double ptY = bbox.getY(ep);
    
    double dx = ptX - x;
    double dy = ptY - y;
    
    if ((ALIGN_X != mode) && ((ALIGN_Y == mode) || !(Math.abs(dx) > Math.abs(dy))))
    {
      // No bends are added when the points already share this coordinate, because the segment is
      // straight already.
      if ((ALIGN_NONE != mode) && (x != ptX)) {
        double roundY = roundToGrid(gd, y + dy * 0.5D);
        seg.addBend(first ? x : ptX, roundY);
        seg.addBend(first ? ptX : x, roundY);
      }
      return ALIGN_Y;
    }
    
    if ((ALIGN_NONE != mode) && (y != ptY)) {
      double roundX = snapToGrid(gd, x + dx * 0.5D);
      seg.addBend(roundX, first ? y : ptY);
      seg.addBend(roundX, first ? ptY : y);
    }
    return ALIGN_X;
  }
  
  /**
   * Rounds to the nearest multiple of the grid size, for example 47 with size 10 gives floor(5.2)
   * * 10 = 50. The value comes back unchanged when there is no view or its grid is off.
   * roundToGrid computes the same thing.
   */
  protected static double snapToGrid(GraphView gd, double coord)
  {
    if ((gd != null) && (gd.isGridEnabled())) {
      double size = gd.getGridSize();
      return Math.floor(coord / size + 0.5D) * size;
    }
    return coord;
  }
  
  protected static double roundToGrid(GraphView gd, double coord)
  {
    if ((gd != null) && (gd.isGridEnabled())) {
      double size = gd.getGridSize();
      return Math.floor(coord / size + 0.5D) * size;
    }
    return coord;
  }
}
