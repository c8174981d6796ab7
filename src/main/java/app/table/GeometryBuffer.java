/*
 * Reusable room for geometry work in a RenderScratch.
 */
package app.table;

class GeometryBuffer {
}
