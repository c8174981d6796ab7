/*
 * A label whose text may hold hyperlinks.
 */
package app.table;

class TextLabel {
}
