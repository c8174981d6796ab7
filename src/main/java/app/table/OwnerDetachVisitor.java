/*
 * A visitor that detaches each visited view from one controller and also clears that controller
 * from diagram views that use it.
 */
package app.table;

class OwnerDetachVisitor implements ViewVisitor
{
  private final ViewController owner;
  
  OwnerDetachVisitor(ViewController owner) {
    this.owner = owner;
  }
  
  public void visit(a.view.View o) {
    o.detach(this.owner);
    if (o instanceof DiagramView) {
      DiagramView d = (DiagramView)o;
      // Only the matching controller is cleared, so views bound to a different controller keep
      // theirs.
      if (d.getController() == this.owner)
        d.setController(null);
    }
  }
}
