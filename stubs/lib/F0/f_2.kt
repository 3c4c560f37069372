package F0

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString (R8 name) as Java holds it; `F0.f_2(text, null, 6)` is the plain-text one ($default: no spans). */
class f_2(@JvmField val real: AnnotatedString) {
    @Suppress("UNUSED_PARAMETER")
    constructor(text: String, spanStyles: List<*>?, mask: Int) : this(AnnotatedString(text))
}
