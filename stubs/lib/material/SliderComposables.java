package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/** material3 Slider(Float) under a made-up name: hands on to J.m2_2.b with the same words. */
public final class SliderComposables {
    private SliderComposables() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void Slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange range,
                              int steps, Function0 onFinished, SliderColors colors, MutableInteractionSource source,
                              Composer composer, int changed, int defaults) {
        J.m2_2.b(value, onValueChange, modifier, enabled, range, steps, onFinished, colors, source, composer, changed, defaults);
    }
}
