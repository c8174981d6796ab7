/*
 * Gives access to a Model.
 */
package app.table;

public abstract interface ModelProvider
{
  public abstract Model getModel();
}
