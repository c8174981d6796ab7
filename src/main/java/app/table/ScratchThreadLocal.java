/*
 * Gives each thread its own RenderScratch, made on first use.
 */
package app.table;

final class ScratchThreadLocal extends ThreadLocal {
  protected Object initialValue() {
    return new RenderScratch();
  }
}
