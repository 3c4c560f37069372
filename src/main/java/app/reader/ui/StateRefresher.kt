/*
 * Fills the reader's UI state for the current book in one suspend call. Offline mode and local
 * books are handed to loadOffline. Otherwise it loads the book, chapters and saved position,
 * publishes them, jumps to the saved page and may start a background sync in viewModelScope. A
 * network failure also falls back to loadOffline, and any other failure becomes an error in the
 * state.
 */
package app.reader.ui

import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException
import app.galverex.ChapterRef
import app.reader.data.LoadBook
import app.reader.data.LoadLocalChapters
import app.reader.data.LoadReadingPosition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

// Loads the book, its chapters and the saved reading position into the UI state.
class StateRefresher(private val repository: ReaderViewModel) {
    suspend operator fun invoke() {
        var load = repository.uiState
        // Clears any earlier error and expired-session flag so that a retry starts from a clean
        // state.
        load.value = load.value.copy(loading = true, error = "", sessionExpired = false)

        // Offline mode and local ("loc:") books are loaded without the network.
        if (load.value.settings.offlineMode || repository.bookId.startsWith("loc:")) {
            repository.loadOffline(null)
            return
        }

        try {
            val c = repository.database.repository
            val books = withContext(Dispatchers.IO) {
                LoadBook(c, repository.bookId).invoke()
            }
            // The online flag decides whether the background sync further down is launched.
            repository.isDirectionForward = (books.online == 1)

            // Chapters come from the local copy when there is one, else from the server.
            val items = if (c.hasLocalChapters(repository.bookId)) {
                withContext(Dispatchers.IO) {
                    LoadLocalChapters(c, repository.bookId).invoke()
                }
            } else {
                // Server chapters are mapped into the same ChapterRef shape that the local load
                // returns.
                c.fetchChapters(repository.bookId).chapters.map { item ->
                    ChapterRef(item.index, item.length, item.title, item.online)
                }
            }

            val sync = withContext(Dispatchers.IO) {
                LoadReadingPosition(c, repository.bookId).invoke()
            }
            repository.lastSavedTime = sync.raw
            // Clamps the saved chapter into the list. With 5 chapters a saved 9 becomes 4, and an
            // empty list gives 0.
            val chapterIndex = sync.rawonline.coerceIn(0, (items.size - 1).coerceAtLeast(0))
            load.value = load.value.copy(
                loading = false,
                bookTitle = books.title,
                chapters = items,
                chapterIndex = chapterIndex,
                isLocalBook = false,
            )
            // Called only after the state holds the new chapters and the clamped index.
            repository.jumpToPage(chapterIndex, sync.index, sync.value, true)

            // Sync in the background unless offline mode is on.
            if (repository.isDirectionForward && !load.value.settings.offlineMode) {
                repository.viewModelScope.launch {
                    RefreshTask(repository).invoke()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that the Throwable branch below does not swallow cancellation.
            throw e
        } catch (e: NetworkException) {
            // A network failure falls back to the offline load instead of showing an error.
            repository.loadOffline(null)
        } catch (e: Throwable) {
            // Ends loading here, and an UnauthorizedException also sets sessionExpired so the UI
            // can react to it.
            load.value = load.value.copy(
                loading = false,
                error = ReaderViewModel.errorMessage(e),
                sessionExpired = e is UnauthorizedException
            )
        }
    }
}
