package app.reader.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectPages(
    reader: ReaderScreenData,
    collector: (Int) -> Unit,
    listener: PageListener,
    sink: PageSink,
) {
    // snapshotFlow emits only when currentIndex changes, so equal values are skipped.
    val pages = snapshotFlow { reader.currentIndex() }
    pages.collect { page ->
        listener.setPage(page)
        collector(page)
    }
}
