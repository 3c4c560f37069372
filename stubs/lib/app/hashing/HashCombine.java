package app.hashing;

/** R8 outline of a Kotlin data-class hashCode step, under a clean name: (acc + Integer.hashCode(value)) * multiplier. */
public final class HashCombine {
    public static int combine(int value, int acc, int multiplier) { return (acc + Integer.hashCode(value)) * multiplier; }
}
