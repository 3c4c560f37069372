package Y;

import androidx.compose.ui.Alignment;

/** BiasAlignment (an Alignment, R8 name) as Java code holds it. */
public final class i_2 {
    public final Alignment a;

    public i_2(Alignment a) {
        this.a = a;
    }
}
