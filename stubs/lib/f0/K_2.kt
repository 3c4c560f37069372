@file:JvmName("K_2")

package f0

import androidx.compose.ui.graphics.Color

/** ColorKt (R8 name): `d` Color(argb long), as the colour's raw long. */
fun d(color: Long): Long = Color(color).value.toLong()

/** ColorKt.Color(Int argb) as the colour's raw long (`c`). */
fun c(color: Int): Long = Color(color).value.toLong()
