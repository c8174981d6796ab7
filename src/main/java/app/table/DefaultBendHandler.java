/*
 * The BendHandler of the default configuration.
 */
package app.table;

class DefaultBendHandler implements BendHandler {
}
