package support;

/** R8 outlines of Kotlin data-class hashCode steps, under a clean name: (acc + hash(value)) * multiplier. */
public final class HashUtils {
    public static int combine(int acc, int multiplier, String value) { return (acc + value.hashCode()) * multiplier; }
    public static int combine(int acc, int multiplier, long value) { return (acc + Long.hashCode(value)) * multiplier; }
    /** R8's outlined string concatenation. */
    public static String concat(String a, String b, String c) { return a + b + c; }
}
