/*
 * Holds three double coordinates as plain fields; it can only be built from inside the class.
 */
package app.table;

final class Vec3
{
  double x;
  double y;
  double z;
  
  private Vec3() {}
}
