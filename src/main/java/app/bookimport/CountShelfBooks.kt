package app.bookimport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Number of entries the source repository currently lists. */
internal suspend fun SearchViewModel.countShelfBooks(): Int {
    val source = container.sourceRepository
    // Loads the whole list on the IO dispatcher just to count it.
    return withContext(Dispatchers.IO) { app.galverex.LocalSourceListLoader(source).loadEnabled().size }
}
