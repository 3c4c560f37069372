package foundation;

import androidx.compose.ui.layout.MeasurePolicy;

/** A row's MeasurePolicy under a made-up name; runtime.ComposeRuntime.setNodeValue hands it on. */
public final class RowPolicy {
    public final MeasurePolicy a;

    public RowPolicy(MeasurePolicy a) {
        this.a = a;
    }
}
