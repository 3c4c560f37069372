package foundation;

import androidx.compose.runtime.Composer;

/** ColumnKt under a made-up name. */
public final class ColumnMeasure {
    private ColumnMeasure() {}

    /** columnMeasurePolicy */
    public static ColumnPolicy columnMeasurePolicy(t.f_2 vertical, Y.g_2 horizontal, Composer composer, int changed) {
        return new ColumnPolicy(t.u_2.a(vertical, horizontal, composer, changed).a);
    }
}
