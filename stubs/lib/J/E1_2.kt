/*
 * Every parameter is required here, while material3 RadioButton gives modifier, enabled, colors
 * and interactionSource defaults.
 */
@file:JvmName("E1_2")

package J

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** RadioButton (R8 name): same parameters; the Java call passes every one (no $default word). */
@Composable
fun a(
    selected: Boolean,
    onClick: (() -> Any?)?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: RadioButtonColors?,
    interactionSource: MutableInteractionSource?,
) {
    RadioButton(selected, onClick?.let { { it() } }, Y.q_2.real(modifier ?: Modifier), enabled, colors ?: RadioButtonDefaults.colors(), interactionSource)
}
