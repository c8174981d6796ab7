/*
 * Gives access to a window's diagram, frame and component, and lets callers refresh it or set the
 * visible area in diagram coordinates.
 */
package app.table;

import java.awt.Component;
import java.awt.Frame;

public abstract interface EditorWindow
{
  public abstract DiagramView getDiagram();
  
  public abstract void refresh();
  
  public abstract void setViewport(double x, double y, double width, double height);
  
  public abstract Frame getFrame();
  
  public abstract Component getComponent();
}
