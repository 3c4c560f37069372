/*
 * Forwards to kotlin.text; g0 and f0 ignore the mask that would pick default arguments, using all
 * as passed.
 */
package A2;

import java.util.List;
import kotlin.text.StringsKt;

/** R8's name for kotlin.text.StringsKt. */
public final class o_2 {
    private o_2() {}

    public static String D0(String s, char c) { return StringsKt.trimEnd(s, new char[]{c}); }
    public static boolean Z(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static boolean i0(CharSequence s) { return StringsKt.isBlank(s); }
    public static CharSequence B0(String s) { return StringsKt.trim((CharSequence) s); }
    public static String p0(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }
    public static int g0(CharSequence s, String string, int startIndex, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, string, startIndex, ignoreCase); }
    public static int f0(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, c, startIndex, ignoreCase); }
    public static List<String> u0(CharSequence s, String[] delimiters) { return StringsKt.split(s, delimiters, false, 0); }
    public static boolean a0(CharSequence s, char c) { return StringsKt.contains(s, c, false); }
}
