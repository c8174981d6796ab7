/*
 * A list of drawables kept across a batch of changes.
 */
package app.graph;

import java.util.ArrayList;

public class ItemList extends ArrayList {
}
