/*
 * Turns downloaded byte counts into the update screen's progress fields.
 */
package app.callback

import app.tasks.UpdateViewModel
import app.tasks.copy

/** 把下载进度写进更新页的状态：百分比和“已下载 x / y KB”。 */
class DownloadProgressListener(private val viewModel: UpdateViewModel) {
    /**
     * With done 262144 and total 524288 this sets 50 and "256 / 512 KB". A total of 0 or less
     * clears the percentage.
     */
    fun onProgress(done: Long, total: Long) {
        val state = viewModel.uiState
        state.value = state.value.copy(
            progress = if (total > 0) (done * 100 / total).toInt() else null,
            progressText = if (total > 0) "已下载 ${done / 1024} / ${total / 1024} KB" else "已下载 ${done / 1024} KB",
        )
    }
}
