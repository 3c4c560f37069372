package app.galverex

class DeleteBookmarkById(private val database: ReaderDatabase, private val bookmarkId: Long) {
    suspend fun delete() {
        // Deletes by id directly, without loading the bookmark first.
        database.bookmarks.deleteById(bookmarkId)
    }
}
