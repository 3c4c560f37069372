/*
 * Returns the Material Settings icon from a static method that Java calls as
 * CursorUtil.settingsIcon().
 */
package app.ui.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

object CursorUtil {
    /** “设置”按钮的图标。 */
    @JvmStatic fun settingsIcon(): ImageVector = Icons.Filled.Settings
}
