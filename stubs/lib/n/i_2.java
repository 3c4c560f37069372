package n;

/** R8-outlined helper (no library class): one hashCode step of a data class. */
public final class i_2 {
    public static int a(int value, int hash, int multiplier) { return (hash + Integer.hashCode(value)) * multiplier; }
}
