@file:JvmName("n_2")

package F0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.MultiParagraph

/** MultiParagraph.getOffsetForPosition-k-4lQ0M (R8 `e`; mangled): the position as its packed long (x high, y low 32 bits). */
fun e(paragraph: MultiParagraph, position: Long): Int =
    paragraph.getOffsetForPosition(Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))
