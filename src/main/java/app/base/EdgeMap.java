/*
 * Data attached to edges, keyed by Edge.
 */
package app.base;

import java.util.HashMap;

public class EdgeMap extends HashMap {
}
