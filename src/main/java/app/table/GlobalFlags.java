/*
 * A flag the first commit's code reads at entry; it stays false.
 */
package app.table;

final class GlobalFlags {
  static boolean cancelled;

  private GlobalFlags() {}
}
