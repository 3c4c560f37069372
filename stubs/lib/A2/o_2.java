package A2;

import kotlin.text.StringsKt;

/** R8's name for kotlin.text.StringsKt. */
public final class o_2 {
    private o_2() {}

    public static String D0(String s, char c) { return StringsKt.trimEnd(s, new char[]{c}); }
    public static boolean Z(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }
    public static boolean i0(CharSequence s) { return StringsKt.isBlank(s); }
    public static CharSequence B0(String s) { return StringsKt.trim((CharSequence) s); }
}
