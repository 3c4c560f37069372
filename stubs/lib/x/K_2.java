package x;

import androidx.compose.foundation.pager.PagerStateKt;

/** PagerStateKt (R8 name): `a` DefaultPositionThreshold in dp (internal for Kotlin callers). */
public final class K_2 {
    private K_2() {}

    public static final float a = PagerStateKt.getDefaultPositionThreshold();
}
