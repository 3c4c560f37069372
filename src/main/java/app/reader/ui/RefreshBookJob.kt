/*
 * Deletes the book's cached chapters from the chapter store on the IO dispatcher.
 */
package app.reader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshBook(viewModel: ReaderViewModel) {
    val repo = viewModel.database.chapterStore
    withContext(Dispatchers.IO) {
        repo.deleteCachedChapters(viewModel.bookId)
    }
}
