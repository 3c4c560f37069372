package app.reader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the string lookup on the IO dispatcher.
class StringLoader(private val repository: ReaderViewModel) {
    suspend operator fun invoke(text: String): String? {
        return withContext(Dispatchers.IO) {
            // Whatever the fetch returns, including null, is handed back to the caller unchanged.
            ContentLengthFetch(repository, text).invoke()
        }
    }
}
