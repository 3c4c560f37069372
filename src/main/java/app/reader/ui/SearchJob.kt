package app.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.search(viewModel: ReaderViewModel, query: String, timestamp: Long) {
    val history = viewModel.database.searchHistory
    // Surrounding whitespace is dropped, so padded repeats save the same text.
    val trimmed = query.trim()
    withContext(Dispatchers.IO) {
        history.add(timestamp, trimmed)
    }
}
