package M

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** MutableIntState (R8 name) as M.d_2.O makes it: a real one handing on; `h` intValue, `i` its setter. */
class e0_2(value: Int) : MutableIntState by mutableIntStateOf(value) {
    fun h(): Int = intValue

    fun i(value: Int) {
        intValue = value
    }
}
