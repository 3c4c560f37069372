package foundation;

import androidx.compose.ui.layout.MeasurePolicy;

/** A column's MeasurePolicy under a made-up name; runtime.ComposeRuntime.setNodeValue hands it on. */
public final class ColumnPolicy {
    public final MeasurePolicy a;

    public ColumnPolicy(MeasurePolicy a) {
        this.a = a;
    }
}
