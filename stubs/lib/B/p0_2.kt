package B

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/** KeyboardActions(onSearch = …) (R8 name of its $default constructor; `mask` is R8's word). */
class p0_2(@Suppress("UNUSED_PARAMETER") onDone: Any?, onSearch: Function1<KeyboardActionScope, Any?>, @Suppress("UNUSED_PARAMETER") mask: Int) {
    val real = KeyboardActions(onSearch = { onSearch(this) })
}
