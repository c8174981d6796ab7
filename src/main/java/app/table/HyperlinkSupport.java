/*
 * Hands a text component's hyperlink events on through HyperlinkForwarders.
 */
package app.table;

class HyperlinkSupport {
}
