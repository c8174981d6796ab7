/*
 * Gives an element's smallest and largest extent.
 */
package app.table;

interface ExtentPolicy {
  a.geom.Extent getMinExtent(Element element);

  a.geom.Extent getMaxExtent(Element element);
}
