/*
 * An element whose size limits come from its context.
 */
package app.table;

class Element {
  final ElementContext context = new ElementContext();
}
