package foundation;

import androidx.compose.runtime.Composer;
import ui.VerticalAlignment;

/** RowKt under a made-up name. */
public final class RowMeasure {
    private RowMeasure() {}

    /** rowMeasurePolicy */
    public static RowPolicy rowMeasurePolicy(t.d_2 horizontal, VerticalAlignment vertical, Composer composer, int changed) {
        return new RowPolicy(t.S_2.a(horizontal, new Y.h_2(vertical.a), composer, changed).a);
    }
}
