/*
 * Draws the settings page's task bar from two Compose state holders. It shows the background
 * task's spinner and message, and the result of the last server check. Because it reads their
 * fields directly, it recomposes whenever either one changes.
 */
package tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network.ConnectionState
import settings.ChapterTask

/** 设置页底部的任务栏：后台任务（书源同步）的进度或结果，和服务器上次检查的结果。 */
@Composable
fun taskBar(task: ChapterTask, state: ConnectionState) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Spacer(Modifier.height(20.dp))
        Text("任务", style = MaterialTheme.typography.titleMedium)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The spinner shows only while the task is running. The message line below shows in
            // both states.
            if (task.running) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            // A blank message, for example before any sync has run, falls back to the no-task
            // text.
            Text(task.message.ifBlank { "没有进行中的任务" }, style = MaterialTheme.typography.bodySmall)
        }
        Text(
            when (state.reachable) {
                true -> "服务器已连接：${state.address}"
                false -> "无法连接服务器：${state.address}"
                null -> "尚未检查服务器连接"
            },
            style = MaterialTheme.typography.bodySmall,
            color = if (state.reachable == false) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
