package foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** SpacerKt under a made-up name (composer first, as t.e_2). */
public final class Spacers {
    private Spacers() {}

    public static void Spacer(Composer composer, Modifier modifier) {
        t.e_2.a(composer, modifier);
    }
}
