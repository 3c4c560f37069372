package M;

import androidx.compose.runtime.CompositionLocalMap;

/** PersistentCompositionLocalMap (R8 name) as Java code holds it; {@link d_2#X} hands it on. */
public final class l0_2 {
    public final CompositionLocalMap a;

    public l0_2(CompositionLocalMap a) {
        this.a = a;
    }
}
