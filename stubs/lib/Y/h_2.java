package Y;

import androidx.compose.ui.Alignment;

/** Alignment.Vertical (R8 name) as Java code holds it. */
public final class h_2 {
    public final Alignment.Vertical a;

    public h_2(Alignment.Vertical a) {
        this.a = a;
    }
}
