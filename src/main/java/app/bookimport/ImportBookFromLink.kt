package app.bookimport

import app.api.dto.ApiException
import app.api.dto.BookSearchCandidateDto
import app.api.dto.UnauthorizedException
import app.api.dto.ImportCandidateResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the server to import [candidate] and publishes the imported book,
 * or the reason the import failed.
 */
internal suspend fun SearchViewModel.importBookFromLink(candidate: BookSearchCandidateDto, readerState: BookSearchUiState, replaceExisting: Boolean) {
    try {
        val response = withContext(Dispatchers.IO) {
            (ImportCandidateFetch(this@importBookFromLink, candidate, readerState, replaceExisting, null) as suspend CoroutineScope.() -> ImportCandidateResponse)(this)
        }
        // A response without a book is treated as a failure and handled by the catch below like
        // any other error.
        val book = response.book ?: error("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u5bfc\u5165\u7684\u4e66\u7c4d")
        state.value = state.value.copy(
            importingKey = "",
            importedBook = book,
        )
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so it never becomes an import error.
        throw exception
    } catch (exception: Exception) {
        val code = (exception as? ApiException)?.code
        val piracy = code == "ANTI_PIRACY"
        // importingKey is cleared on both success and failure; sessionExpired becomes true
        // only for UnauthorizedException and false for every other failure.
        state.value = state.value.copy(
            importingKey = "",
            // An anti-piracy rejection is shown as a prompt instead of an error text.
            importError = if (piracy) "" else "\u300a${candidate.title.ifBlank { "\u672a\u547d\u540d" }}\u300b\u5bfc\u5165\u5931\u8d25\uff1a${SearchViewModel.errorMessage(this, exception)}",
            sessionExpired = exception is UnauthorizedException,
            piracyPrompt = if (piracy) PiracyPrompt(candidate, SearchViewModel.errorMessage(this, exception)) else null,
        )
    }
}
