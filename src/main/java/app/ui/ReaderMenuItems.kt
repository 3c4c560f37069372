@file:JvmName("ReaderScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The reader menu's Filled.Build icon (修复本章), built once by CacheDropdownContent (a multifile facade has no static field: Java uses its accessors). */
var buildIcon: ImageVector? = null

/** One item of the reader's overflow menu: its icon and label in the page's text colour. */
@Composable
fun ErrorView(label: String, icon: ImageVector, theme: c2.b_2, onClick: () -> Any?) {
    val color = Color(theme.b.toULong())
    DropdownMenuItem(
        text = { Text(label, color = color) },
        onClick = { onClick() },
        leadingIcon = { Icon(icon, null, tint = color) },
    )
}
