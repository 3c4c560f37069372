/*
 * Exposes the Material close icon through a static getter that Java code can call without the
 * Icons extension property.
 */
package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** 各界面共用的图标。 */
object CommonIcons {
    @JvmStatic fun closeIcon(): ImageVector = Icons.Filled.Close
}
