package A1;

/** R8-outlined helpers (no library class): the hashCode and toString steps of data classes. */
public final class d_2 {
    public static int a(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }
    public static int d(int hash, int multiplier, String value) { return (hash + value.hashCode()) * multiplier; }
    public static int e(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
    public static String n(StringBuilder sb, String value, String suffix) { return sb.append(value).append(suffix).toString(); }
}
