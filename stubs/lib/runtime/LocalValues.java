package runtime;

import androidx.compose.runtime.CompositionLocalMap;

/** CompositionLocalMap under a made-up name, as Java code holds it; ComposeRuntime.setNodeValue hands it on. */
public final class LocalValues {
    public final CompositionLocalMap a;

    public LocalValues(CompositionLocalMap a) {
        this.a = a;
    }
}
