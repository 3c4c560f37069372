package app.bookimport

import app.api.dto.BookDto
import app.parsing.BookChapter
import app.reader.settings.ReaderSettings

/** 书架的初始状态：空书架、默认设置。 */
fun LibraryUiState(): LibraryUiState =
    LibraryUiState(false, emptyList<BookDto>(), "", "", false, false, false, ReaderSettings(), null, false, false, false, "", "", emptyList<BookChapter>(), "")

/** Kotlin 调用方按名字改字段的 copy（Java 那边用带掩码的静态 copy）。 */
fun LibraryUiState.copy(
    loading: Boolean = this.loading,
    books: List<*> = this.books,
    query: String = this.query,
    error: String = this.error,
    canSearchBooks: Boolean = this.canSearchBooks,
    sessionExpired: Boolean = this.sessionExpired,
    isOffline: Boolean = this.offline,
    settings: ReaderSettings = this.settings,
    updateBanner: String? = this.updateBanner,
    updateBannerDismissed: Boolean = this.updateBannerDismissed,
    showImportSheet: Boolean = this.showImportSheet,
    importing: Boolean = this.importing,
    importTitle: String = this.importTitle,
    importAuthor: String = this.importAuthor,
    importChapters: List<*> = this.importChapters,
    importMessage: String = this.importMessage,
) = LibraryUiState(
    loading, books, query, error, canSearchBooks, sessionExpired, isOffline, settings, updateBanner, updateBannerDismissed,
    showImportSheet, importing, importTitle, importAuthor, importChapters, importMessage,
)
