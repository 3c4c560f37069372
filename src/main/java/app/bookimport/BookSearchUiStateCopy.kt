package app.bookimport

import app.api.dto.BookDto
import app.api.dto.BookSearchProgressDto

/** Kotlin 调用方按名字改字段的 copy（Java 那边用带掩码的静态 copy）；本机 / 在线模式只在这里切换。 */
fun BookSearchUiState.copy(
    title: String = this.title,
    author: String = this.author,
    searching: Boolean = this.searching,
    done: Int = this.done,
    total: Int = this.total,
    sourceProgress: BookSearchProgressDto? = this.sourceProgress,
    candidates: List<*> = this.candidates,
    enriched: Boolean = this.enriched,
    searchError: String = this.searchError,
    importingKey: String = this.importingKey,
    importError: String = this.importError,
    importedBook: BookDto? = this.importedBook,
    sessionExpired: Boolean = this.sessionExpired,
    localMode: Boolean = this.localMode,
    localSearching: Boolean = this.localSearching,
    localHits: List<*> = this.localHits,
    localAdded: Set<*> = this.localAdded,
    localError: String = this.localError,
    piracyPrompt: PiracyPrompt? = this.piracyPrompt,
) = BookSearchUiState(
    title, author, searching, done, total, sourceProgress, candidates, enriched, searchError, importingKey, importError,
    importedBook, sessionExpired, localMode, localSearching, localHits, localAdded, localError, piracyPrompt,
)
