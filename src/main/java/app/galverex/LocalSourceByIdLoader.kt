/*
 * Fetches the stored source with this id from the repository's database, or null.
 */
package app.galverex

import app.db.dao.SourceEntity

internal class LocalSourceByIdLoader(
    private val repository: SourceRepository,
    private val sourceId: String,
) {
    suspend fun loadById(): SourceEntity? =
        repository.db.getById(sourceId)
}
