package app.reader.ui

import app.reader.settings.ReaderSettings

/** The reader's state built by name, not offline (Java builds it with every field in order). */
fun ReaderUiState(
    loading: Boolean, bookTitle: String, chapters: List<Any?>, chapterIndex: Int, chapterTitle: String, content: String,
    contentChapterIndex: Int, pages: List<Any?>, page: Int, error: String, sessionExpired: Boolean, showSettings: Boolean,
    showToc: Boolean, settings: ReaderSettings, fromCache: Boolean, fromCacheNotice: Boolean,
    resumeOffset: Int, showSearch: Boolean, searching: Boolean, searchHits: List<Any?>, antiPiracy: Boolean,
    showFixChapter: Boolean, fixLoading: Boolean, fixError: String, fixCandidates: List<Any?>, fixAppliedFrom: String,
    showListen: Boolean, showSourceSheet: Boolean, sourceLoading: Boolean, sourceSwitching: Boolean,
    sourceProgressMessage: String, sourceError: String, candidates: List<Any?>,
) = ReaderUiState(
    loading, bookTitle, chapters, chapterIndex, chapterTitle, content, contentChapterIndex, pages, page, error,
    sessionExpired, showSettings, showToc, settings, fromCache, fromCacheNotice, false, resumeOffset, showSearch,
    searching, searchHits, antiPiracy, showFixChapter, fixLoading, fixError, fixCandidates, fixAppliedFrom, showListen,
    showSourceSheet, sourceLoading, sourceSwitching, sourceError, sourceProgressMessage, candidates,
)

/** Kotlin callers change fields by name (Java uses the static copy with its masks). */
fun ReaderUiState.copy(
    loading: Boolean = this.loading, bookTitle: String = this.bookTitle, chapters: List<Any?> = this.chapters,
    chapterIndex: Int = this.chapterIndex, chapterTitle: String = this.chapterTitle, content: String = this.content,
    contentChapterIndex: Int = this.contentChapterIndex, pages: List<Any?> = this.pages, page: Int = this.page,
    error: String = this.error, sessionExpired: Boolean = this.sessionExpired, showSettings: Boolean = this.showSettings,
    showToc: Boolean = this.showToc, settings: ReaderSettings = this.settings, fromCache: Boolean = this.fromCache,
    fromCacheNotice: Boolean = this.fromCacheNotice, offline: Boolean = this.offline, resumeOffset: Int = this.resumeOffset,
    showSearch: Boolean = this.showSearch, searching: Boolean = this.searching, searchHits: List<Any?> = this.searchHits,
    antiPiracy: Boolean = this.antiPiracy, showFixChapter: Boolean = this.showFixChapter, fixLoading: Boolean = this.fixLoading,
    fixError: String = this.fixError, fixCandidates: List<Any?> = this.fixCandidates, fixAppliedFrom: String = this.fixAppliedFrom,
    showListen: Boolean = this.showListen, showSourceSheet: Boolean = this.showSourceSheet,
    sourceLoading: Boolean = this.sourceLoading, sourceSwitching: Boolean = this.sourceSwitching,
    sourceError: String = this.sourceError, sourceProgressMessage: String = this.sourceProgressMessage,
    candidates: List<Any?> = this.candidates,
) = ReaderUiState(
    loading, bookTitle, chapters, chapterIndex, chapterTitle, content, contentChapterIndex, pages, page, error,
    sessionExpired, showSettings, showToc, settings, fromCache, fromCacheNotice, offline, resumeOffset, showSearch,
    searching, searchHits, antiPiracy, showFixChapter, fixLoading, fixError, fixCandidates, fixAppliedFrom, showListen,
    showSourceSheet, sourceLoading, sourceSwitching, sourceError, sourceProgressMessage, candidates,
)

/** Kotlin callers change the cache progress by name. */
fun WholeBookCacheProgress.copy(done: Int = this.done, total: Int = this.total, finished: Boolean = this.finished) =
    WholeBookCacheProgress(done, total, finished)
