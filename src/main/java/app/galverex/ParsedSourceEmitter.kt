package app.galverex

import app.db.dao.SourceEntity
import app.galverex.LocalSearchResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ParsedSourceEmitter(
    private val repository: SourceRepository,
    private val source: SourceEntity,
    private val keyword: String,
) {
    suspend fun emit(collector: (LocalSearchResult) -> Unit, lock: Mutex) {
        // The search runs inside the lock, so callers sharing one Mutex search one source at a
        // time. A null result emits nothing.
        lock.withLock {
            val hits = repository.searchInSource(source, keyword) ?: return
            for (hit in hits) {
                collector(LocalSearchResult(source.sourceId, source.name, hit))
            }
        }
    }
}
