package M;

import androidx.compose.runtime.CompositionLocal;

/** ProvidableCompositionLocal (R8 name): the local it stands for, for {@link p_2#k}. */
public final class V0_2 {
    public final CompositionLocal<?> local;

    public V0_2(CompositionLocal<?> local) {
        this.local = local;
    }
}
