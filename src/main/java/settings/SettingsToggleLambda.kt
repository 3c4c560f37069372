/*
 * Applies a settings switch change on the controller's scope. The new value arrives as the
 * callback argument and goes to the task for this switch's kind.
 */
package settings

import app.ConnectionManager
import app.tasks.ConfigApplyTask
import app.tasks.SettingsFlushTask
import control.ReaderController
import kotlinx.coroutines.launch
import theme.AppTheme

/** 设置页的两个开关：kind 0 离线模式（[SettingsFlushTask]），kind 1 主题（[ConfigApplyTask]）。 */
class SettingsToggleLambda(
    private val controller: ReaderController,
    private val connection: ConnectionManager,
    private val kind: Int,
) : r2.c_2 {
    override fun k(p1: Any?): Any {
        controller.scope.launch {
            // Any kind other than 0 is treated as the theme switch, so the argument must then be
            // an AppTheme.
            if (kind == 0) SettingsFlushTask(connection, p1 as Boolean) else ConfigApplyTask(connection, p1 as AppTheme)
        }
        return Unit
    }
}
