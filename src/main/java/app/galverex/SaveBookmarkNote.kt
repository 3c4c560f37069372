package app.galverex

class SaveBookmarkNote(private val database: ReaderDatabase, private val bookmarkId: Long, private val note: String) {
    suspend fun save() {
        val existing = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { FindBookmarkById(database, bookmarkId).find() }
        // If the bookmark is gone, nothing is saved. Otherwise only the note changes.
        existing?.let {
            database.bookmarks.save(it.copy(note = note))
        }
    }
}
