package A1;

/** R8 outlines of Kotlin data-class hashCode steps: (acc + hash(value)) * multiplier. */
public final class d_2 {
    public static int d(int acc, int multiplier, String value) { return (acc + value.hashCode()) * multiplier; }
    public static int e(int acc, int multiplier, boolean value) { return (acc + Boolean.hashCode(value)) * multiplier; }
}
