/*
 * The side constraint of one edge end as bits: 1 north (top), 2 east (right), 4 south (bottom),
 * 8 west (left), and 16 free, where the end keeps the diagram's point.
 */
package app.layout;

public final class PortState {
    private final byte bits;

    private PortState(byte bits) {
        this.bits = bits;
    }

    public static PortState fromBits(byte bits) {
        return new PortState(bits);
    }

    public int getBits() {
        return this.bits;
    }

    /**
     * True when no side bit is set.
     */
    public boolean isEmpty() {
        return (this.bits & 15) == 0;
    }

    public boolean isNorth() {
        return (this.bits & 1) != 0;
    }

    public boolean isEast() {
        return (this.bits & 2) != 0;
    }

    public boolean isSouth() {
        return (this.bits & 4) != 0;
    }

    public boolean isWest() {
        return (this.bits & 8) != 0;
    }

    public boolean isFree() {
        return (this.bits & 16) != 0;
    }
}
