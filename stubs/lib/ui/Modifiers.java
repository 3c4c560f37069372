package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** ComposedModifierKt under a made-up name. */
public final class Modifiers {
    private Modifiers() {}

    /** materializeModifier */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return Y.a_2.d(composer, modifier);
    }
}
