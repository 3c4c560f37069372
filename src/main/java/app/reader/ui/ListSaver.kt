package app.reader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves the list on the IO dispatcher.
class ListSaver(private val repository: ReaderViewModel) {
    suspend operator fun invoke(content: List<Any?>) {
        withContext(Dispatchers.IO) {
            // The caller stays suspended until the save finishes.
            ReportSpeedSuspend(repository, content).invoke()
        }
    }
}
