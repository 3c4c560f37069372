/*
 * Deletes every stored source through the repository's database.
 */
package app.galverex

internal class LocalSourceClearer(
    private val repository: SourceRepository,
) {
    suspend fun clear() {
        repository.db.clearAll()
    }
}
