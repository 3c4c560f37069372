@file:JvmName("S2_2")

package J

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * material3 Text--4IGK_g (R8 name; the real one is mangled): same parameters, defaults and
 * $changed/$default words, with Color/TextUnit as raw longs and TextAlign/FontStyle/TextOverflow
 * as the Java code passes them.
 */
@Composable
fun b(
    text: String,
    modifier: Modifier? = null,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Q0.i_2? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: F0.J_2? = null,
) {
    Text(
        text, Y.q_2.real(modifier ?: Modifier), Color(color.toULong()), textUnit(fontSize), fontStyle as FontStyle?, fontWeight,
        fontFamily, textUnit(letterSpacing), textDecoration, textAlign?.align, textUnit(lineHeight),
        when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap, maxLines, minLines, onTextLayout, style?.style ?: LocalTextStyle.current,
    )
}

/** A TextUnit from its packed long (unit type in bits 32-39: 1 sp, 2 em; else Unspecified). */
internal fun textUnit(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
    0x1_0000_0000L -> Float.fromBits(packed.toInt()).sp
    0x2_0000_0000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * material3 Text(AnnotatedString) (R8 name; the real one is mangled) in its 18 parameters: R8
 * dropped the $default word (constant at its calls), so the parameters it marked take their
 * defaults here: modifier, fontStyle, letterSpacing, textDecoration, overflow, softWrap,
 * maxLines, minLines, inlineContent and style.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun c(
    text: F0.f_2, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Q0.i_2?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
    onTextLayout: ((Any?) -> Any?)?, style: F0.J_2?,
) {
    Text(
        text.real, Y.q_2.real(modifier ?: Modifier), Color(color.toULong()), textUnit(fontSize), fontWeight = fontWeight,
        fontFamily = fontFamily, textAlign = textAlign?.align, lineHeight = textUnit(lineHeight),
        onTextLayout = { onTextLayout?.invoke(it) },
    )
}
