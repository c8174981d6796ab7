/*
 * The smallest and largest extent of something.
 */
package app.table;

interface SizeLimits {
  a.geom.Extent getMinPoint();

  a.geom.Extent getMaxPoint();
}
