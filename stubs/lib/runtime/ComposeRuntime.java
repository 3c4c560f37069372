package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Runtime helpers under made-up names. */
public final class ComposeRuntime {
    private ComposeRuntime() {}

    /** Updater.set (as M.d_2.X), the held value turned back into the library's. */
    @SuppressWarnings("rawtypes")
    public static void setNodeValue(Composer composer, Object held, Function2 setter) {
        // Unlike Updater.set, this first unwraps column and row policies and LocalValues to the
        // library value they hold; other values pass unchanged.
        Object value = held;
        if (held instanceof foundation.ColumnPolicy) {
            value = ((foundation.ColumnPolicy) held).a;
        } else if (held instanceof foundation.RowPolicy) {
            value = ((foundation.RowPolicy) held).a;
        } else if (held instanceof LocalValues) {
            value = ((LocalValues) held).a;
        }
        M.d_2.X(composer, value, setter);
    }

    /** RecomposeScopeImplKt.updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return M.d_2.b0(flags);
    }
}
