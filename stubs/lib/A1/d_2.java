package A1;

/**
 * R8 outlines of Kotlin data-class hashCode steps, (acc + hash(value)) * multiplier, and of a
 * toString step, sb.append(value).append(suffix).toString(); and r, a layout node's key-hash step.
 */
public final class d_2 {
    public static int a(float value, int acc, int multiplier) { return (acc + Float.hashCode(value)) * multiplier; }
    public static int d(int acc, int multiplier, String value) { return (acc + value.hashCode()) * multiplier; }
    public static int e(int acc, int multiplier, boolean value) { return (acc + Boolean.hashCode(value)) * multiplier; }
    public static String g(int n, String prefix, String suffix) { return prefix + n + suffix; }
    public static String j(String a, String b, String c) { return a + b + c; }
    public static String n(StringBuilder sb, String value, String suffix) { return sb.append(value).append(suffix).toString(); }
    /** A layout node's compound key hash: remember it and set it on the node. */
    public static void r(int hash, androidx.compose.runtime.Composer composer, int key, kotlin.jvm.functions.Function2 setter) { composer.updateRememberedValue(hash); composer.apply(key, setter); }
}
