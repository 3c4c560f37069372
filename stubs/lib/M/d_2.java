package M;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** Runtime helpers (R8 name) the Java composables call. */
public final class d_2 {
    private d_2() {}

    /**
     * Updater.set (inline, value class): apply the setter when inserting or the value changed. The
     * value goes to the node as the real library value (see {@link #real}).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void X(Composer composer, Object held, Function2 setter) {
        Object value = real(held);
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The library value an adapter value held by Java code stands for (the one place back). */
    public static Object real(Object value) {
        if (value instanceof Y.q_2) {
            return ((Y.q_2) value).real();
        }
        if (value instanceof t.w_2) {
            return ((t.w_2) value).a;
        }
        if (value instanceof t.T_2) {
            return ((t.T_2) value).a;
        }
        if (value instanceof u0.F_2) {
            return ((u0.F_2) value).a;
        }
        if (value instanceof l0_2) {
            return ((l0_2) value).a;
        }
        return value;
    }

    /** RecomposeScopeImplKt.updateChangedFlags. */
    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
