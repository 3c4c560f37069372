@file:JvmName("r1_2")

package J

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * OutlinedTextField(String, …) (R8 name): same parameters, defaults and $changed/$default words;
 * keyboard options and actions come as Java holds them (B.q0_2, B.p0_2).
 */
@Composable
fun a(
    value: String,
    onValueChange: (String) -> Any?,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: F0.J_2? = null,
    label: Any? = null,
    placeholder: Any? = null,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    prefix: Any? = null,
    suffix: Any? = null,
    supportingText: Any? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: Any? = null,
    keyboardActions: Any? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    colors: TextFieldColors? = null,
) {
    // Keyboard options or actions of any type other than B.q0_2 or B.p0_2, not only null, fall
    // back silently to the library's defaults here, where the library takes only its own typed
    // values.
    OutlinedTextField(
        value, { onValueChange(it) }, Y.q_2.real(modifier ?: Modifier), enabled, readOnly, textStyle?.style ?: LocalTextStyle.current,
        slotOrNull(label), slotOrNull(placeholder), slotOrNull(leadingIcon), slotOrNull(trailingIcon), slotOrNull(prefix),
        slotOrNull(suffix), slotOrNull(supportingText), isError,
        visualTransformation ?: VisualTransformation.None, (keyboardOptions as? B.q0_2)?.real ?: KeyboardOptions.Default,
        (keyboardActions as? B.p0_2)?.real ?: KeyboardActions.Default, singleLine, maxLines, minLines, interactionSource,
        shape ?: OutlinedTextFieldDefaults.shape, colors ?: OutlinedTextFieldDefaults.colors(),
    )
}
