package u0;

import androidx.compose.ui.layout.MeasurePolicy;

/** MeasurePolicy (Box, R8 name) as Java code holds it; M.d_2.X hands it on. */
public final class F_2 {
    public final MeasurePolicy a;

    public F_2(MeasurePolicy a) {
        this.a = a;
    }
}
