package t;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;

/** RowKt (R8 name). */
public final class S_2 {
    private S_2() {}

    /** rowMeasurePolicy */
    public static T_2 a(d_2 horizontal, Y.h_2 vertical, Composer composer, int changed) {
        return new T_2(RowKt.rowMeasurePolicy(horizontal.horizontal(), vertical.a, composer, changed));
    }
}
