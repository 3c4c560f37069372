package foundation;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.HorizontalOrVertical under a made-up name: either kind. */
public final class SpacedArrangement implements HorizontalArrangement, t.f_2 {
    private final Arrangement.HorizontalOrVertical a;

    SpacedArrangement(Arrangement.HorizontalOrVertical a) {
        this.a = a;
    }

    @Override
    public Arrangement.Horizontal horizontal() {
        return a;
    }

    @Override
    public Arrangement.Vertical vertical() {
        return a;
    }
}
