/*
 * Reads the stored sources that the database reports as enabled.
 */
package app.galverex

import app.db.dao.SourceEntity

internal class LocalSourceListLoader(
    private val repository: SourceRepository,
) {
    suspend fun loadEnabled(): List<SourceEntity> =
        repository.db.getAllEnabled()
}
