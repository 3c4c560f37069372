package Y1

import androidx.compose.runtime.MutableState

/** R8's merged lambda, cases 2 and 3: a Text's onTextLayout `{ state.value = it }` (the TextLayoutResult). */
@Suppress("UNCHECKED_CAST")
class V_2(private val state: MutableState<*>, private val kind: Int) : r2.c_2 {
    override fun k(p1: Any?): Any {
        (state as MutableState<Any?>).value = p1
        return Unit
    }
}
