package J;

import androidx.compose.material3.TypographyKt;

/** LocalTypography (internal val, R8 name), as the local [M.p_2#k] consumes. */
public final class a3_2 {
    private a3_2() {}

    public static final M.V0_2 a = new M.V0_2(TypographyKt.getLocalTypography());
}
