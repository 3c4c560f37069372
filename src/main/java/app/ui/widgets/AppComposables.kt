package app.ui.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** 书架顶栏用到的部件。 */
object AppComposables {
    /** “在线找书”按钮的图标。 */
    @JvmStatic fun onlineSearchIcon(): ImageVector = Icons.Filled.Search
}
