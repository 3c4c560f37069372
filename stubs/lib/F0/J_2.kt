package F0

import androidx.compose.ui.text.TextStyle

/** TextStyle (R8 name) as Java code holds it. */
class J_2(@JvmField val style: TextStyle)
