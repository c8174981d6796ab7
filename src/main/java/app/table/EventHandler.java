/*
 * A Drawable that can also handle DrawableEvents.
 */
package app.table;

public abstract interface EventHandler extends Drawable
{
  public abstract void handle(DrawableEvent event);
}
