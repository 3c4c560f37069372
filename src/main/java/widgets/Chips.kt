/*
 * Draws a Material3 filter chip with a text label and forwards clicks to onClick. When destructive
 * is set, the label takes the theme's error colour; otherwise Color.Unspecified lets the chip pick
 * its own text colour.
 */
@file:JvmName("ChipsKt")

package widgets

import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** 一个可选的小标签按钮；destructive 的文字用错误色（如“停止听书”）。 */
@Composable
fun chip(label: String, enabled: Boolean = true, selected: Boolean = false, onClick: () -> Any?, destructive: Boolean = false) {
    FilterChip(
        selected, { onClick() },
        { Text(label, color = if (destructive) MaterialTheme.colorScheme.error else Color.Unspecified) },
        enabled = enabled,
    )
}
