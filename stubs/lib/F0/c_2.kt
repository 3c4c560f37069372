package F0

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.Builder (R8 name): `a` the builder (its text is appended to), `a(style, start, end)` addStyle, `c` toAnnotatedString. */
class c_2 {
    @JvmField val a = AnnotatedString.Builder()

    fun a(style: C_2, start: Int, end: Int) = a.addStyle(style.real, start, end)

    fun c(): f_2 = f_2(a.toAnnotatedString())
}
