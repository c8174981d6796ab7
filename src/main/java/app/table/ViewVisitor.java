/*
 * Visits views one at a time.
 */
package app.table;

interface ViewVisitor {
  void visit(a.view.View view);
}
