/*
 * Edits a node; an EditorProvider supplies it.
 */
package app.table;

public interface Editor {
}
