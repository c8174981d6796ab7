/*
 * Builds the order in which nodes are rendered, through RenderOrderCollectors.
 */
package app.table;

class RenderOrderBuilder {
}
