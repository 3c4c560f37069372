package app.bookimport

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the book at [bookUrl] from [source]. On success [source] is recorded
 * as added; otherwise the failure is published as the local error.
 */
internal suspend fun SearchViewModel.addBookFromSource(source: String, keyword: String, bookUrl: String) {
    try {
        // A null fetch result ends the add here with only the local error set, so source is never
        // recorded as added.
        withContext(Dispatchers.IO) { findChapter(this@addBookFromSource, keyword, bookUrl) }
            ?: run {
                state.value = state.value.copy(
                    localError = "\u52a0\u4e66\u5931\u8d25\uff1a\u65e0\u6cd5\u4ece\u8be5\u4e66\u6e90\u83b7\u53d6\u76ee\u5f55",
                )
                return
            }
        state.value = state.value.copy(
            localAdded = state.value.localAdded + source,
        )
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        // Falls back to a generic text when the exception has no message.
        state.value = state.value.copy(
            localError = exception.message ?: "\u52a0\u4e66\u5931\u8d25",
        )
    }
}
