package app.outline;

/** R8 outlines of Kotlin data-class hashCode steps, under a clean name: (acc + hash(value)) * multiplier. */
public final class HashMix {
    public static int mixString(int acc, int multiplier, String value) { return (acc + value.hashCode()) * multiplier; }
    public static int mixLong(int acc, int multiplier, long value) { return (acc + Long.hashCode(value)) * multiplier; }
    public static int mixBoolean(int acc, int multiplier, boolean value) { return (acc + Boolean.hashCode(value)) * multiplier; }
}
