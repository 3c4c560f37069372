package n;

/** R8 outline of a Kotlin data-class hashCode step: (acc + Integer.hashCode(value)) * multiplier. */
public final class i_2 {
    public static int a(int value, int acc, int multiplier) { return (acc + Integer.hashCode(value)) * multiplier; }
}
