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

    /** SnapshotIntStateKt.mutableIntStateOf, as Java holds it (an e0_2 is a MutableIntState). */
    public static e0_2 O(int value) {
        return new e0_2(value);
    }

    /** SnapshotStateKt.mutableStateOf(value, policy); {@link U_2#j} is structuralEqualityPolicy. */
    public static h0_2 P(Object value, U_2 policy) {
        return new h0_2(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** SnapshotStateKt.rememberUpdatedState. */
    public static a0_2 T(Object value, Composer composer) {
        return a0_2.of(androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** LaunchedEffect(key1, block): the block is a Function2 of the scope and the continuation. */
    public static void f(Composer composer, Object key1, r2.e_2 block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void g(Object key1, Object key2, Object key3, r2.e_2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void h(Object key1, Object key2, r2.e_2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** LaunchedEffect(vararg keys, block). */
    public static void i(Object[] keys, r2.e_2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }
}
