@file:JvmName("m2_2")

package J

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Slider(Float) (R8 name): same parameters, defaults and $changed/$default words. */
@Composable
fun b(
    value: Float,
    onValueChange: (Float) -> Any?,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Any?)? = null,
    colors: SliderColors? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    Slider(
        value, { onValueChange(it) }, Y.q_2.real(modifier ?: Modifier), enabled, valueRange, steps,
        onValueChangeFinished?.let { { it() } }, colors ?: SliderDefaults.colors(), interactionSource ?: remember { MutableInteractionSource() },
    )
}
