/*
 * Starts the source sync from the settings page unless one is already running. Progress and the
 * outcome are written to the controller's shared ChapterTask, which the task bar reads.
 */
package reading

import app.ConnectionManager
import app.tasks.RepositorySyncTask
import control.ReaderController
import kotlinx.coroutines.launch

/**
 * 设置页“同步书源”（kind 6，树里只用到这一种）：在控制器的作用域里跑 [RepositorySyncTask]，
 * 进行中和结果写进控制器的任务，任务栏显示。
 */
class ReaderActionLambda(
    private val controller: ReaderController,
    private val kind: Int,
    private val connection: ConnectionManager,
) : r2.a_2 {
    override fun b(): Any {
        val task = controller.task
        // A tap while a sync is running does nothing.
        if (task.running) return Unit
        controller.scope.launch {
            task.running = true
            task.message = "正在同步书源…"
            // Any exception becomes the failure message, so a failed sync still reaches the line
            // that clears running.
            task.message = try {
                RepositorySyncTask(connection)
                "书源已同步"
            } catch (e: Exception) {
                "同步书源失败：" + (e.message ?: "未知错误")
            }
            task.running = false
        }
        return Unit
    }
}
