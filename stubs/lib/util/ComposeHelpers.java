package util;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outlines under made-up names (as A1.d_2). */
public final class ComposeHelpers {
    private ComposeHelpers() {}

    /** prefix + n + suffix */
    public static String labelWithValue(int n, String prefix, String suffix) {
        return A1.d_2.g(n, prefix, suffix);
    }

    /** a layout node's key hash (updateRememberedValue + apply) */
    @SuppressWarnings("rawtypes")
    public static void applyCompositeKeyHash(int hash, Composer composer, int key, Function2 setter) {
        A1.d_2.r(hash, composer, key, setter);
    }
}
