package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** BoxScopeInstance (R8 name; internal for Kotlin callers): `a` the instance, `a(m, alignment)` align. */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {}

    public Y.q_2 a(Modifier m, Y.i_2 alignment) {
        return Y.q_2.of(BoxScopeInstance.INSTANCE.align(Y.q_2.real(m), alignment.a));
    }
}
