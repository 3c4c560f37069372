package B

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

/**
 * KeyboardOptions (R8 name; its constructor takes value classes): built from the ImeAction's int
 * (3 = Search); `mask` is the $default word R8 kept, the other options keep their defaults.
 */
class q0_2(@Suppress("UNUSED_PARAMETER") capitalization: Int, imeAction: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    val real = KeyboardOptions(imeAction = actions.first { it.hashCode() == imeAction })

    private companion object {
        val actions = listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
            ImeAction.Previous, ImeAction.Next, ImeAction.Done)
    }
}
