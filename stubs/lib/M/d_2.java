package M;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** Runtime helpers (R8 name) the Java composables call. */
public final class d_2 {
    private d_2() {}

    /** Updater.set (inline, value class): apply the setter when inserting or the value changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void X(Composer composer, Object value, Function2 setter) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** RecomposeScopeImplKt.updateChangedFlags. */
    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
