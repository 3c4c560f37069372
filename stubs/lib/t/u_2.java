package t;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;

/** ColumnKt (R8 name). */
public final class u_2 {
    private u_2() {}

    /** columnMeasurePolicy */
    public static w_2 a(f_2 vertical, Y.g_2 horizontal, Composer composer, int changed) {
        return new w_2(ColumnKt.columnMeasurePolicy(vertical.vertical(), horizontal.a, composer, changed));
    }
}
