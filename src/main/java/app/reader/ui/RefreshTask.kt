package app.reader.ui

import app.galverex.DirectPlanSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Syncs the current book in the background; any failure is ignored.
class RefreshTask(private val repository: ReaderViewModel) {
    suspend operator fun invoke() {
        try {
            // Read inside the try so that a failure getting the repository is ignored as well.
            val repo = repository.database.repository
            withContext(Dispatchers.IO) {
                DirectPlanSync(repo, repository.bookId).invoke()
            }
        } catch (ignored: Throwable) {
        }
    }
}
