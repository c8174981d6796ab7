/*
 * Stand-in for the obfuscator's second key table; it hands on to KeyTableSet and derives no real
 * key.
 */
package app.table;

public final class ShiftHash {
  private ShiftHash() {}

  public static KeyTableSet create(long a, long b, Object unused) {
    return KeyTableSet.of(a, b, unused);
  }
}
