/*
 * The PathCalculator of the default configuration.
 */
package app.table;

class DefaultPathCalculator implements PathCalculator {
}
