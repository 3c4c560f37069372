package t;

import androidx.compose.foundation.layout.BoxKt;

/** BoxKt (R8 name). */
public final class r_2 {
    private r_2() {}

    /** maybeCachedBoxMeasurePolicy */
    public static u0.F_2 e(Y.i_2 alignment, boolean propagateMinConstraints) {
        return new u0.F_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment.a, propagateMinConstraints));
    }
}
