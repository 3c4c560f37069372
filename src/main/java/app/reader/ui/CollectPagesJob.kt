/*
 * Watches the pager's current page and, for each page it moves to, stores the number in an int
 * state and then passes it to a callback. The effect class runs this in the coroutine scope it is
 * given as receiver.
 */
package app.reader.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectPages(
    reader: PagerState,
    collector: (Int) -> Unit,
    listener: MutableIntState,
    sink: State<*>,
) {
    // snapshotFlow emits only when the page read differs from the last one it emitted, so repeated
    // reads of the same page are dropped.
    val pages = snapshotFlow { reader.currentPage }
    pages.collect { page ->
        listener.intValue = page
        collector(page)
    }
}

/** ReaderScreen's LaunchedEffect(pagerState): each page the pager turns to goes to onPageChange. */
class PageChangeEffect(
    private val pagerState: x.d_2, private val onPageChange: r2.c_2, private val lastChapter: M.e0_2,
    private val currentState: M.a0_2, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    override suspend fun run(receiver: Any?) =
        (receiver as CoroutineScope).collectPages(pagerState, { onPageChange.k(it) }, lastChapter, currentState)
}
