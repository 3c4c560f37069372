package t;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.HorizontalOrVertical (R8 name) as Java code holds it: either kind. */
public class j_2 implements d_2, f_2 {
    private final Arrangement.HorizontalOrVertical a;

    protected j_2(Arrangement.HorizontalOrVertical a) {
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
