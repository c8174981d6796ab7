/*
 * Keys under which a Diagram keeps the PortState maps of edge ends.
 */
package app.layout;

public final class Side {
    public static final Object SOURCE_PORT = "SOURCE_PORT";
    public static final Object TARGET_PORT = "TARGET_PORT";

    private Side() {
    }
}
