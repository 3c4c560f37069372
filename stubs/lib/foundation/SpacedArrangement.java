package foundation;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.HorizontalOrVertical under a made-up name: either kind, as t.j_2 is. */
public final class SpacedArrangement extends t.j_2 implements HorizontalArrangement {
    SpacedArrangement(Arrangement.HorizontalOrVertical a) {
        super(a);
    }
}
