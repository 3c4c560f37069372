package x0;

import androidx.compose.ui.platform.CompositionLocalsKt;

/** CompositionLocalsKt (R8 name): `f` LocalDensity, for M.p_2.k. */
public final class h0_2 {
    private h0_2() {}

    public static final M.V0_2 f = new M.V0_2(CompositionLocalsKt.getLocalDensity());
}
