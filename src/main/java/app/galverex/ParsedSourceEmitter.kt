package app.galverex

import app.db.dao.SourceEntity
import app.galverex.LocalSearchResult
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class ParsedSourceEmitter(
    private val repository: SourceRepository,
    private val source: SourceEntity,
    private val keyword: String,
) {
    suspend fun emit(collector: (LocalSearchResult) -> Unit, lock: Semaphore) {
        // The search runs inside a permit, so callers sharing one Semaphore search at most as many
        // sources at a time as it has permits. A null result emits nothing.
        lock.withPermit {
            val hits = repository.searchBooks(source, keyword) ?: return
            for (hit in hits) {
                collector(LocalSearchResult(source.sourceId, source.name, hit))
            }
        }
    }
}
