package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/** 书架与找书界面的共用部件。 */
object ScreenFunctions {
    /** “导入 txt”按钮的加号图标，首次绘制时生成。 */
    @JvmField var importIcon: ImageVector? = null
}
