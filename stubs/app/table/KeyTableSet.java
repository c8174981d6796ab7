/*
 * Stand-in for the obfuscator's key tables. It derives no real key: key and mix give a long mixed
 * from the arguments, which only seeds locals that nothing reads.
 */
package app.table;

public final class KeyTableSet {
  private final long seed;

  private KeyTableSet(long seed) {
    this.seed = seed;
  }

  public static KeyTableSet lookup(long a, long b, Object unused) {
    return new KeyTableSet(a * 31L ^ b);
  }

  public static KeyTableSet of(long a, long b, Object unused) {
    return lookup(a, b, unused);
  }

  public long key(long salt) {
    return this.seed ^ salt;
  }

  public long mix(long salt) {
    return key(salt);
  }
}
