package app.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the latency probe of an address on the IO dispatcher.
class StringLoader(private val repository: ReaderViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(text: String): Long? {
        // Whatever the fetch returns, including null, is handed back to the caller unchanged.
        return withContext(Dispatchers.IO, ContentLengthFetch(repository, text, null) as suspend CoroutineScope.() -> Long?)
    }
}
