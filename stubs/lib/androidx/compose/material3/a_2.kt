@file:JvmName("a_2")

package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Switch (R8 name in material3's package): same parameters; the Java call passes every one (no $default word). */
@Composable
fun a(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Any?)?,
    modifier: Modifier?,
    thumbContent: Any?,
    enabled: Boolean,
    colors: SwitchColors?,
    interactionSource: MutableInteractionSource?,
) {
    Switch(
        checked, onCheckedChange?.let { { v: Boolean -> it(v) } }, Y.q_2.real(modifier ?: Modifier),
        thumbContent?.let { c -> { M.p_2.call(c, androidx.compose.runtime.currentComposer) } }, enabled,
        colors ?: SwitchDefaults.colors(), interactionSource,
    )
}
