package J;

import androidx.compose.material3.ColorSchemeKt;

/** LocalColorScheme (internal val, R8 name), as the local [M.p_2#k] consumes. */
public final class S_2 {
    private S_2() {}

    public static final M.V0_2 a = new M.V0_2(ColorSchemeKt.getLocalColorScheme());
}
