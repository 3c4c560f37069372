package Y;

import androidx.compose.ui.Alignment;

/** Alignment.Horizontal (R8 name) as Java code holds it. */
public final class g_2 {
    public final Alignment.Horizontal a;

    public g_2(Alignment.Horizontal a) {
        this.a = a;
    }
}
