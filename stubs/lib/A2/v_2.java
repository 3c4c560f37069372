/*
 * Static forwarders to Kotlin's replace, endsWith and startsWith; replace is always
 * case-sensitive.
 */
package A2;

import kotlin.text.StringsKt;

/** R8's name for kotlin.text.StringsKt (its StringsJVM part). */
public final class v_2 {
    private v_2() {}

    public static String U(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }
    public static boolean O(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
    public static boolean V(int startIndex, String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, startIndex, ignoreCase); }
    public static boolean W(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
