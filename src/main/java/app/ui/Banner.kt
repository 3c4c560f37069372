/*
 * Draws a full-width row on the caller's colour, with the text filling the space left over and the
 * optional action placed at its right end.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 书架顶部的提示条（新版本、离线模式）：底色上的一行文字，右侧可带一个操作。
 * color 是颜色的原始 long 值（Java 调用方传 ColorScheme 的颜色）。
 */
@Composable
fun Banner(text: String, color: Long, modifier: Modifier = Modifier, action: Function2<*, *, *>? = null) {
    // The raw long is read as unsigned so Color gets the same 64 bits. Padding comes after the
    // background, so the tint also covers the padded area.
    Row(
        modifier.fillMaxWidth().background(Color(color.toULong())).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the text take all leftover width, which pushes the action to the right
        // edge.
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // When action is null, the row holds only the text.
        if (action != null) M.p_2.call(action, currentComposer)
    }
}
