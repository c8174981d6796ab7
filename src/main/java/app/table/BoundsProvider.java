/*
 * Reads an element's minimum and maximum extent from the ExtentPolicy in its context. It falls
 * back to a zero minimum and an unbounded maximum when no policy is set.
 */
package app.table;

final class BoundsProvider implements SizeLimits
{
  final Element owner;
  
  public BoundsProvider(Element owner)
  {
    this.owner = owner;
  }
  
  public a.geom.Extent getMinPoint() {
    ExtentPolicy m = this.owner.context.extentPolicy;
    if (m != null)
      return m.getMinExtent(this.owner);
    return new a.geom.Extent(0.0D, 0.0D);
  }
  
  public a.geom.Extent getMaxPoint() {
    ExtentPolicy m = this.owner.context.extentPolicy;
    if (m != null)
      return m.getMaxExtent(this.owner);
    // Without a policy nothing limits the size.
    return new a.geom.Extent(Double.MAX_VALUE, Double.MAX_VALUE);
  }
}
