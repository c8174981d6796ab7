/*
 * Models one routing lane on a node side, in a local frame. "along" runs in the track's direction
 * and "across" runs away from its line through (origin, anchor). Two counters hand out values:
 * advance() steps position by step to give slots along the line, and nextPosition() steps current
 * by spacing, never below limit, to give distances out from it. The size-based getters predict
 * what the nth call of either counter returns. The remaining methods convert local coordinates to
 * diagram x and y. setStep must be called before setStart, because setStart reads step.
 */
package app.route;

import app.base.ItemList;
import app.geom.Point;
import app.table.ShiftHash;

public class Track {
    /**
     * Must be 0 to 3; any other value makes the coordinate methods throw.
     */
    int direction;
    /**
     * Reverses the along axis in routePoint, gapTo, routeY and routeX; offsetFrom ignores
     * it.
     */
    boolean flipped;
    /**
     * Diagram y of the track line; origin is its diagram x.
     */
    double anchor;
    double origin;
    /**
     * Last slot returned by advance().
     */
    public double position;
    /**
     * Last distance returned by nextPosition().
     */
    public double current;
    double startPos = 0.0;
    double limit = 20.0;
    double minPos = 0.0;
    double step = 20.0;
    double spacing = 20.0;
    public ItemList items = new ItemList();
    private static final long KEY = ShiftHash.create(8111954652391587696L, -9083653098098776420L, null).mix(267738459598159L);

    Track(double origin, double anchor, int direction, boolean flipped) {
        this.direction = direction;
        this.flipped = flipped;
        this.origin = origin;
        this.anchor = anchor;
    }

    public void setPosition(double x) {
        this.position = x;
    }

    public void setLimit(double x) {
        this.limit = x;
    }

    public void setStep(double x) {
        this.step = x;
    }

    public void setAllSpacing(double value) {
        setSpacing(value, value);
    }

    /**
     * The first argument becomes limit and the second becomes spacing.
     */
    public void setSpacing(double lo, double value) {
        this.spacing = value;
        setLimit(lo);
    }

    /**
     * For example, after setStart(10) with step 20, the calls return 10, 30, 50.
     */
    public double advance() {
        this.position += this.step;
        return this.position;
    }

    /**
     * With current 0, limit 50 and spacing 20, the calls return 50, 70, 90: the first call jumps
     * to limit, and later calls add spacing.
     */
    public double nextPosition() {
        if (this.current < this.limit) {
            this.current = Math.max(this.current + this.spacing, this.limit);
        } else {
            this.current += this.spacing;
        }
        return this.current;
    }

    public void setCurrent(double x) {
        this.current = x;
    }

    public void setRange(double x, double y) {
        setStart(x);
        setMin(y);
    }

    public void setMin(double x) {
        this.minPos = x;
        this.current = x;
    }

    /**
     * Position is kept one step back so the next advance() returns x exactly.
     */
    public void setStart(double x) {
        this.startPos = x;
        this.position = x - this.step;
    }

    /**
     * Rewinds both counters to their stored start values, which stay unchanged.
     */
    public void reset() {
        setMin(this.minPos);
        setStart(this.startPos);
    }

    /**
     * When spacing is not negative, this equals the value of the items.size()-th nextPosition()
     * after setMin(minPos). For example, minPos 0, limit 50, spacing 20 and 3 items give max(60,
     * 90) = 90.
     */
    public double getMaxPosition() {
        if (this.items.size() < 1) {
            return this.minPos;
        }
        return Math.max(this.minPos + (this.spacing * this.items.size()), this.limit + ((this.items.size() - 1) * this.spacing));
    }

    /**
     * Gives the i-th such value; positionAt(0) is minPos itself.
     */
    public double positionAt(int i) {
        if (i == 0) {
            return this.minPos;
        }
        return Math.max(this.minPos + (this.spacing * i), this.limit + ((i - 1) * this.spacing));
    }

    /**
     * Uses the same formula as getMaxPosition.
     */
    public double getExtent() {
        if (items.size() == 0) {
            return this.minPos;
        }
        return Math.max(this.minPos + (this.spacing * this.items.size()), this.limit + ((this.items.size() - 1) * this.spacing));
    }

    /**
     * This is the slot that the last of items.size() advance() calls returns after setStart;
     * getTrailingPosition gives the slot after it.
     */
    public double getLastPosition() {
        if (this.items.size() < 1) {
            return this.startPos;
        }
        return this.startPos + (this.step * (this.items.size() - 1));
    }

    public double getTrailingPosition() {
        if (this.items.size() < 1) {
            return this.startPos;
        }
        return this.startPos + (this.step * this.items.size());
    }

    /**
     * For example, origin 100, anchor 50, direction 1 and not flipped: along 30 and across 5 give
     * (105, 80). When flipped, the y becomes 50 - 30 = 20.
     */
    public Point routePoint(double along, double across) {
        long key2 = KEY ^ 0x7140b5b1c632L;
        if (this.flipped) {
            switch (this.direction) {
                case 0:
                    return new Point(this.origin - along, this.anchor - across);
                case 1:
                    return new Point(this.origin + across, this.anchor - along);
                case 2:
                    return new Point(this.origin + along, this.anchor + across);
                case 3:
                    return new Point(this.origin - across, this.anchor + along);
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        switch (this.direction) {
            case 0:
                return new Point(this.origin + along, this.anchor - across);
            case 1:
                return new Point(this.origin + across, this.anchor + along);
            case 2:
                return new Point(this.origin - along, this.anchor + across);
            case 3:
                return new Point(this.origin - across, this.anchor - along);
            default:
                throw new RuntimeException("Cannot be!");
        }
    }

    /**
     * The first argument is compared with origin, an x value, and the second with anchor, a y
     * value. The result is that coordinate's distance in the track's direction, with the sign
     * reversed when flipped. For example, direction 1 with anchor 50 and a second argument of 80
     * gives 30.
     */
    public double gapTo(double along, double across) {
        long key2 = KEY ^ 0x475e17b88dfdL;
        if (this.flipped) {
            switch (this.direction) {
                case 0:
                    return this.origin - along;
                case 1:
                    return this.anchor - across;
                case 2:
                    return along - this.origin;
                case 3:
                    return across - this.anchor;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        switch (this.direction) {
            case 0:
                return along - this.origin;
            case 1:
                return across - this.anchor;
            case 2:
                return this.origin - along;
            case 3:
                return this.anchor - across;
            default:
                throw new RuntimeException("Cannot be!");
        }
    }

    /**
     * Inverts the across part of routePoint: a point built with across a returns a. The flip state
     * does not matter, since flipping only reverses along.
     */
    public double offsetFrom(double x, double y) {
        long tmp = KEY ^ 0x36c30007af3cL;
        switch (this.direction) {
            case 0:
                return this.anchor - y;
            case 1:
                return x - this.origin;
            case 2:
                return y - this.anchor;
            case 3:
                return this.origin - x;
            default:
                throw new RuntimeException("Cannot be!");
        }
    }

    /**
     * Returns the y coordinate that routePoint(along, across) would give.
     */
    public double routeY(double along, double across) {
        long tmp = KEY ^ 0x24765a912293L;
        if (this.flipped) {
            switch (this.direction) {
                case 0:
                    return this.anchor - across;
                case 1:
                    return this.anchor - along;
                case 2:
                    return this.anchor + across;
                case 3:
                    return this.anchor + along;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        switch (this.direction) {
            case 0:
                return this.anchor - across;
            case 1:
                return this.anchor + along;
            case 2:
                return this.anchor + across;
            case 3:
                return this.anchor - along;
            default:
                throw new RuntimeException("Cannot be!");
        }
    }

    /**
     * Returns the x coordinate that routePoint(along, across) would give.
     */
    public double routeX(double along, double across) {
        long key2 = KEY ^ 0x162941ca48daL;
        if (this.flipped) {
            switch (this.direction) {
                case 0:
                    return this.origin - along;
                case 1:
                    return this.origin + across;
                case 2:
                    return this.origin + along;
                case 3:
                    return this.origin - across;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        switch (this.direction) {
            case 0:
                return this.origin + along;
            case 1:
                return this.origin + across;
            case 2:
                return this.origin - along;
            case 3:
                return this.origin - across;
            default:
                throw new RuntimeException("Cannot be!");
        }
    }
}
