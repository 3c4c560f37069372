package ui;

import androidx.compose.ui.Alignment;

/** Alignment.Vertical under a made-up name, as Java code holds it. */
public final class VerticalAlignment {
    public final Alignment.Vertical a;

    public VerticalAlignment(Alignment.Vertical a) {
        this.a = a;
    }
}
