/*
 * Holds the settings page's background-task status as Compose state, so the task bar recomposes
 * when it changes.
 */
package settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** 设置页的后台任务（书源同步）：是否在跑，以及最近一条消息。 */
class ChapterTask {
    var running by mutableStateOf(false)
    var message by mutableStateOf("")
}
