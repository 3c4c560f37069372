package Y;

import androidx.compose.ui.Alignment;

/** Alignment.Companion (R8 name); the letters follow the companion's order from TopStart = e. */
public final class b_2 {
    private b_2() {}

    /**
     * These fields hold wrapper objects rather than Alignment values as the companion does; each
     * wrapper's a field has the Alignment.
     */
    public static final i_2 e = new i_2(Alignment.Companion.getTopStart());
    public static final i_2 i = new i_2(Alignment.Companion.getCenter());
    public static final i_2 l = new i_2(Alignment.Companion.getBottomCenter());
    public static final h_2 n = new h_2(Alignment.Companion.getTop());
    public static final h_2 o = new h_2(Alignment.Companion.getCenterVertically());
    public static final g_2 q = new g_2(Alignment.Companion.getStart());
    public static final g_2 r = new g_2(Alignment.Companion.getCenterHorizontally());
}
