@file:JvmName("B1_2")

package J

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** CircularProgressIndicator-LxG7B9w (R8 name): colours as raw longs, stroke width in dp, cap 0 Butt 1 Round 2 Square. */
@Composable
fun a(
    modifier: Modifier? = null,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = -1,
) {
    CircularProgressIndicator(
        Y.q_2.real(modifier ?: Modifier), Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()),
        when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> ProgressIndicatorDefaults.CircularIndeterminateStrokeCap },
    )
}

/**
 * LinearProgressIndicator(progress, …) (R8 name): R8 passes no default word here, so a colour of 0
 * takes the library's colour; stroke cap as in [a], the gap in dp.
 */
@Composable
fun b(progress: r2.a_2, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?) {
    LinearProgressIndicator(
        { (progress.b() as Number).toFloat() }, Y.q_2.real(modifier ?: Modifier),
        if (color == 0L) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
        if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
        when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> ProgressIndicatorDefaults.LinearStrokeCap },
        gapSize.dp,
    )
}
