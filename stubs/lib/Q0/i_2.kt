package Q0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign box (R8 name; the value class constructor is internal): 1 Left … 6 End. */
class i_2(value: Int) {
    val align: TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        else -> TextAlign.End
    }
}
