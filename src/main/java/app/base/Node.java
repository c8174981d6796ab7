/*
 * A diagram node; its geometry is kept by the Diagram.
 */
package app.base;

public class Node {
}
