/*
 * Holds a number as an offset from minValue, where span is the starting value minus minValue. The
 * first setValue stores a value; later changes notify the owner.
 */
package app.table;

final class BoundedValue {
  final double minValue;
  private double value;
  final double span;
  final ValueOwner owner;
  private boolean initialized;

  BoundedValue(ValueOwner owner, double minValue,
                       final double value) {
    this.owner = owner;
    this.minValue = minValue;
    this.value = value;
    // Example: minValue 10 and value 30 give span 20. clampedValue(-5) then returns 10, and
    // clampedValue(5) returns 15.
    span = value - minValue;
  }

  double getValue() {
    return value;
  }

  double clampedValue(final double newValue) {
    boolean cancelled = GlobalFlags.cancelled;
    // an offset whose sign is opposite to the span yields the minimum
    if ((((newValue < 0) && (span > 0))
        || ((newValue > 0) && (span < 0))) && !cancelled) {
      return minValue;
    }
    // The argument is an offset, not an absolute value, so the result is minValue plus newValue.
    return minValue + newValue;
  }

  void setValue(double newValue) {
    newValue = clampedValue(newValue);
    // once initialized, a change only notifies the owner
    if (initialized) {
      if (value == newValue) {
        return;
      }
      owner.valueChanged();
      if (!GlobalFlags.cancelled) {
        return;
      }
    }
    value = newValue;
    initialized = true;
  }
}
