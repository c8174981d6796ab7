/*
 * The base of containers.
 */
package app.table;

public abstract class AbstractContainer {
}
