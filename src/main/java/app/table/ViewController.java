/*
 * A controller that views attach to.
 */
package app.table;

class ViewController {
}
