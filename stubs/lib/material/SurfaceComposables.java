package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

/** material3 Surface(onClick) under a made-up name: hands on to J.K2_2.b with the same words. */
public final class SurfaceComposables {
    private SurfaceComposables() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ClickableSurface(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor,
                                        float tonalElevation, BorderStroke border, MutableInteractionSource source, Object content,
                                        Composer composer, int changed, int defaults) {
        J.K2_2.b(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border, source, content, composer, changed,
                defaults);
    }
}
