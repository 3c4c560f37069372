package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Clears the book's offline cache (ReaderCloseAction kind 0): its stored chapters and the ones in memory. */
class ReaderCloseCoroutine(val viewModel: ReaderViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshBook(viewModel)
        viewModel.chapterCache.clear()
    }
}
