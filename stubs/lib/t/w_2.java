package t;

import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnMeasurePolicy (a MeasurePolicy, R8 name) as Java code holds it; M.d_2.X hands it on. */
public final class w_2 {
    public final MeasurePolicy a;

    public w_2(MeasurePolicy a) {
        this.a = a;
    }
}
