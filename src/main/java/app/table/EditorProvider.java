/*
 * Supplies an Editor for a given node.
 */
package app.table;

public abstract interface EditorProvider
{
  public abstract Editor getEditor(Node node);
}
