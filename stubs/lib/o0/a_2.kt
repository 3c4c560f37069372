package o0

import androidx.compose.ui.input.key.Key

/** Key (R8 name), its value class as the raw long: `a` equals, `h` VolumeUp, `i` VolumeDown. */
object a_2 {
    @JvmStatic fun a(key: Long, other: Long): Boolean = Key(key) == Key(other)
    @JvmField val h: Long = Key.VolumeUp.keyCode
    @JvmField val i: Long = Key.VolumeDown.keyCode
}
