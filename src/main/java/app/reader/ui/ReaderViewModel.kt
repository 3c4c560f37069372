/*
 * Holds the reader screen's state for one book and drives it: loading the book, chapters and saved
 * progress, fetching and paginating chapter text, moving between pages and saving progress, and
 * handing off to search, bookmarks, reading aloud and source repair or switching. All screen state
 * is one ReaderUiState value that methods replace with modified copies; the settings collector,
 * the TTS state collector and the load started in init all feed it. Chapter text passes through
 * chapterCache to loadChapter, which paginates it and picks the page, then pushPageState saves
 * progress under a mutex so saves run one after another. The viewport size passed to repaginate is
 * stored and used by every later paginate call.
 */
package app.reader.ui

import android.graphics.Typeface
import android.os.Build
import android.speech.tts.TextToSpeech
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.dto.AlternateChapterDto
import app.api.dto.ApiException
import app.api.dto.SourceCandidateDto
import app.api.dto.SourceCandidatesTaskDto
import app.api.dto.SourceCandidatesTaskStartedDto
import app.api.dto.SourceValidationPlanDto
import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException
import app.ConnectionManager
import app.db.dao.observe
import app.galverex.ChapterRef
import app.galverex.PruneOldChapters
import data.LayoutEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import paging.ChapterPosition
import reader.ReadingMode
import app.search.LatencyProber
import app.reader.settings.ReaderSettings
import tts.TtsEngine
import tts.TtsInitListener
import app.reader.search.SearchHit
import app.db.dao.BookmarkEntity

/**
 * Built per book by bookId; when layoutEngine is null, paginate never measures text and returns
 * one range covering the whole chapter.
 */
class ReaderViewModel(
    val container: ConnectionManager,
    @JvmField val bookId: String,
    val layoutEngine: LayoutEngine?
) : ViewModel() {

    // The container under the name the Java screens and actions read.
    @JvmField val database = container

    /**
     * The whole-book caching job; startWholeBookCache cancels the previous one before launching a
     * new one.
     */
    @JvmField var pendingLoadJob: Job? = null
    /**
     * Set to the wall-clock time once the first state with loading false appears (second launch in
     * init).
     */
    var lastSavedTime = 0L
    /**
     * True when the cached book's status is "1", set in handleLoadError.
     */
    var bookCompleted = false
    var layoutKey: String? = null
    /**
     * Bumped by loadFixCandidates for each fix request; applyFixCandidate passes the current value
     * on so its job can tell whether a newer request started.
     */
    @JvmField var requestCounter = 0
    var loadCounter = 0
    /**
     * A resume offset held while pagination gives one page or none, such as before the viewport
     * size is known; repaginate uses it as the anchor and drops it once a layout yields several
     * pages.
     */
    var cachedOffset: Int? = null
    /**
     * The last positive start offset loadChapter settled on, with savedChapterIndex naming its
     * chapter.
     */
    var savedOffset = 0
    /**
     * Null until repaginate receives a size; while either is null, paginate returns a single
     * whole-text range.
     */
    var viewWidth: Int? = null
    var viewHeight: Int? = null
    /**
     * The fix-candidate load; loadFixCandidates and dismissFixChapter cancel it.
     */
    @JvmField var chapterJob: Job? = null
    /**
     * The candidate search of the source sheet; opening or dismissing the sheet cancels it.
     */
    var sourceSearchJob: Job? = null
    /**
     * The job of the most recent candidate recheck.
     */
    @JvmField var recheckJob: Job? = null
    /** The revision of the last progress the server took (UpdateCountTask counts on from it). */
    var lastRevision: Long? = null
    /**
     * Held around each progress save in pushPageState, so two saves never overlap and each starts
     * from the revision the previous one stored.
     */
    private val progressSaves = Mutex()
    /** The whole-book cache progress shown over the reader; null when none runs. */
    @JvmField val overlayState = MutableStateFlow<WholeBookCacheProgress?>(null)

    /**
     * Starts in loading state with no text; contentChapterIndex -1 means no chapter text is shown
     * yet and resumeOffset -1 means no offset to restore.
     */
    @JvmField val uiState: G2.b0_2<ReaderUiState> = G2.c(
        ReaderUiState(
            loading = true,
            bookTitle = "",
            chapters = emptyList(),
            chapterIndex = 0,
            chapterTitle = "",
            content = "",
            contentChapterIndex = -1,
            pages = emptyList(),
            page = 0,
            error = "",
            sessionExpired = false,
            showSettings = false,
            showToc = false,
            settings = ReaderSettings(),
            fromCache = false,
            fromCacheNotice = false,
            resumeOffset = -1,
            showSearch = false,
            searching = false,
            searchHits = emptyList(),
            antiPiracy = false,
            showFixChapter = false,
            fixLoading = false,
            fixError = "",
            fixCandidates = emptyList(),
            fixAppliedFrom = "",
            showListen = false,
            showSourceSheet = false,
            sourceLoading = false,
            sourceSwitching = false,
            sourceProgressMessage = "",
            sourceError = "",
            candidates = emptyList(),
        )
    )
    /**
     * Read-only view of uiState for observers.
     */
    val state: StateFlow<ReaderUiState> = uiState.asStateFlow()

    // Bookmarks of this book, ordered by chapter and offset.
    val bookmarks = container.bookmarkRepository.dao
        .observe(bookId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Chapter index to fetched text, filled by openChapter and by the prefetch in loadChapter;
     * openChapter reads it only when useCache is true.
     */
    val chapterCache = HashMap<Int, String>()
    /**
     * The chapter loadChapter handled last; applyFixCandidate compares it with the shown chapter
     * to decide whether to keep the reading position.
     */
    @JvmField var pendingChapter = -1
    /**
     * Chapter indexes being prefetched; add returning false means a fetch is already running, so
     * the same chapter is not fetched twice.
     */
    val prefetching = HashSet<Int>()
    var savedChapterIndex = -1

    /**
     * Each settings emission replaces the settings in the state and calls repaginate with no size,
     * which re-lays out only when a layout-relevant setting or the text length changed.
     */
    init {
        viewModelScope.launch {
            container.preferences.readerSettings.collect { settings ->
                uiState.value = uiState.value.copy(settings = settings)
                repaginate(null, null)
            }
        }
        // Starts the first load: server refresh, then local book, chapters and progress.
        observeChapters()
        viewModelScope.launch {
            // Suspends until the first state that is no longer loading.
            state.first { !it.loading }
            lastSavedTime = System.currentTimeMillis()
        }
        viewModelScope.launch {
            // Follows the speech player: when it is active for this book and reports another
            // chapter that exists in the list, the reader opens that chapter; indexes outside the
            // list are ignored.
            container.tts.stateFlow.collect { playback ->
                if (playback.active && playback.bookId == bookId) {
                    val target = playback.chapterIndex
                    val value = uiState.value
                    if (target != value.chapterIndex && target in value.chapters.indices) {
                        openChapter(target)
                    }
                }
            }
        }
    }

    init {
        // While reading aloud in paged mode, the reader turns to the page being spoken.
        viewModelScope.launch { container.tts.spokenRange.collect(ReaderSideEffects(2, this@ReaderViewModel)) }
    }

    @JvmField val progressTracker = LatencyProber()

    val speechState = container.tts.stateFlow

    val config = container.tts.settingsFlow

    private val _toast = MutableStateFlow<String?>(null)
    val toast: StateFlow<String?> = _toast.asStateFlow()

    /**
     * Shows the text of a chapter and chooses its page. Example in paged mode: offset 1200, pages
     * 0..999 and 1000..1999 gives page 1, resumeOffset -1 in the state, and savedOffset 1000 from
     * the page start. In scroll mode the same input keeps page 0 and resumeOffset 1200 for the
     * view to restore after layout.
     */
    suspend fun loadChapter(
        chapterIndex: Int,
        title: String,
        content: String,
        page: Int,
        offset: Int,
        fromCache: Boolean,
    ) {
        val settings = uiState.value.settings
        val pages = paginate(content, settings, null, null)
        pendingChapter = chapterIndex
        // The antiPiracy flag is computed from the content on Dispatchers.Default, off the calling
        // thread.
        val antiPiracy = withContext(Dispatchers.Default, BookLookupLambda(content, null) as suspend CoroutineScope.() -> Boolean)
        var anchorOffset = offset
        var resumeOffset = -1
        val pageIndex: Int
        // An offset is applied only when the layout split the chapter; otherwise the page argument
        // decides and the offset waits in cachedOffset.
        if (anchorOffset > 0 && pages.size > 1) {
            if (settings.readingMode == ReadingMode.SCROLL) {
                // Scroll mode keeps the offset and restores it after layout.
                pageIndex = 0
            } else {
                pageIndex = if (pages.isNotEmpty() && anchorOffset > 0) {
                    // The page whose last character reaches the offset; an offset past every page
                    // falls back to the last page.
                    pages.indexOfFirst { it.last >= anchorOffset }.takeIf { it >= 0 } ?: pages.lastIndex
                } else {
                    0
                }
                // In paged mode the offset has become a page, so nothing is left to restore.
                anchorOffset = -1
            }
            cachedOffset = null
            resumeOffset = anchorOffset
        } else {
            // Page argument clamped to the page count, so Int.MAX_VALUE from turnPage lands on the
            // last page, e.g. 3 for 4 pages.
            cachedOffset = if (anchorOffset > 0) anchorOffset else null
            val size = pages.size.coerceAtLeast(0)
            pageIndex = if (size <= 0) 0 else page.coerceIn(0, size - 1)
        }
        uiState.value = uiState.value.copy(
            loading = false,
            chapterIndex = chapterIndex,
            chapterTitle = title,
            content = content,
            contentChapterIndex = chapterIndex,
            pages = pages,
            page = pageIndex,
            error = "",
            fromCache = fromCache,
            fromCacheNotice = fromCache,
            resumeOffset = resumeOffset,
            antiPiracy = antiPiracy,
        )
        // Only savedOffset uses this fallback to the chosen page's start; the state already holds
        // the value set above.
        if (resumeOffset <= 0) {
            resumeOffset = pages.getOrNull(pageIndex)?.first ?: 0
        }
        if (resumeOffset > 0) {
            savedOffset = resumeOffset
            savedChapterIndex = chapterIndex
        }
        // Saves the new position at once, with no delay.
        pushPageState(0)
        val value = uiState.value
        val preload = value.settings.prefetchLookahead
        // Prefetch ahead in the background. Example: chapter 5, lookahead 2, 10 chapters fetches 6
        // and 7; at chapter 9 the range is empty. Cached or in-flight chapters are skipped,
        // failures are dropped, and the index leaves prefetching either way.
        if (preload > 0 && value.chapters.isNotEmpty()) {
            viewModelScope.launch {
                val last = minOf(chapterIndex + preload, value.chapters.size - 1)
                for (index in chapterIndex + 1..last) {
                    if (chapterCache.containsKey(index) || !prefetching.add(index)) continue
                    runCatching { container.bookRepository.getChapterContent(bookId, index, value.chapters[index].online && value.settings.directFetch) }
                        .onSuccess { chapterCache[index] = it }
                    prefetching.remove(index)
                }
            }
        }
    }

    /**
     * Rewrites the candidates whose sourceId matches, leaving the others as they are;
     * uiState.update retries the copy if the state changed meanwhile, so concurrent updates are
     * not lost.
     */
    fun updateCandidate(sourceId: String, transform: (CandidateUi) -> CandidateUi) {
        uiState.update { current ->
            current.copy(
                candidates = current.candidates.map { it as CandidateUi; if (it.candidate.sourceId == sourceId) transform(it) else it }
            )
        }
    }

    /** Loads the book, its chapters and the saved progress from local storage. */
    suspend fun handleLoadError(error: Throwable?) {
        // Runs after every refresh attempt; the error only matters when no cached book or chapters
        // exist, and then it decides the message shown.
        val book = container.bookRepository.getCachedBook(bookId)
        var chapters = container.bookRepository.getCachedChapters(bookId)
        // Without a book or chapters, the error's message is shown, or a fixed offline-data
        // message when the refresh succeeded.
        if (book == null || chapters.isEmpty()) {
            val message = error?.let { errorMessage(it) }
                ?: "本书还没有离线数据，请联网后打开一次"
            uiState.value = uiState.value.copy(loading = false, error = message)
            return
        }
        bookCompleted = book.status == "1"
        // A failed sync counts as -1; the chapter list is reread only when the sync reports more
        // than zero chapters.
        val synced = runCatching { container.bookRepository.syncCachedChapters(bookId) }.getOrDefault(-1)
        if (synced > 0) {
            chapters = container.bookRepository.getCachedChapters(bookId)
        }
        val progress = runCatching { container.bookRepository.getProgress(bookId) }.getOrNull()
        // Saved chapter clamped to the list, e.g. chapter 12 with 10 chapters opens chapter 9; no
        // saved progress opens chapter 0.
        val chapterIndex = (progress?.chapter ?: 0).coerceIn(0, chapters.size - 1)
        lastRevision = progress?.revision
        uiState.value = uiState.value.copy(
            loading = false,
            bookTitle = book.title,
            chapters = chapters,
            chapterIndex = chapterIndex,
        )
        // Opens with the saved page and offset, or page 0 and offset -1 when none is stored.
        openChapter(chapterIndex, progress?.page ?: 0, true, progress?.offset ?: -1)
    }

    /**
     * Hides the settings and table-of-contents panels together.
     */
    fun dismissOverlays() {
        uiState.value = uiState.value.copy(showSettings = false, showToc = false)
    }

    /**
     * Stops a running candidate search before hiding the sheet so its results no longer arrive.
     */
    fun dismissSourceSheet() {
        sourceSearchJob?.cancel()
        uiState.value = uiState.value.copy(showSourceSheet = false, sourceLoading = false)
    }

    /**
     * Clamps the page, e.g. 7 with 5 pages becomes 4; choosing the shown page returns early, so no
     * extra progress save happens.
     */
    fun selectPage(page: Int) {
        val value = uiState.value
        val safeSize = value.pages.size.coerceAtLeast(0)
        val next = if (safeSize <= 0) 0 else page.coerceIn(0, safeSize - 1)
        if (next == value.page) return
        uiState.value = value.copy(page = next)
        pushPageState(0)
    }

    /**
     * Refreshes the book from the server, then loads from local storage whether or not the refresh
     * worked, passing on any failure.
     */
    fun observeChapters() {
        viewModelScope.launch {
            val result = runCatching { container.bookRepository.refreshBook(bookId) }
            handleLoadError(result.exceptionOrNull())
        }
    }

    /**
     * Cancels the previous fix load and takes a new request id; the search query is the chapter
     * list's title, or the shown chapter title when that is blank.
     */
    fun loadFixCandidates() {
        chapterJob?.cancel()
        val chapterIndex = uiState.value.chapterIndex
        val requestId = ++requestCounter
        val title = uiState.value.chapters.getOrNull(chapterIndex)?.title ?: ""
        val query = if (title.isBlank()) uiState.value.chapterTitle else title
        uiState.value = uiState.value.copy(
            showSettings = false,
            showToc = false,
            showFixChapter = true,
            fixLoading = true,
            fixError = "",
            fixCandidates = emptyList(),
        )
        // The job receives requestId and chapterIndex as they were at the tap, not read again
        // later.
        chapterJob = viewModelScope.launch { SourceLoadCoroutine(this@ReaderViewModel, requestId, chapterIndex, query).run() }
    }

    /**
     * Splits [text] into page ranges: chunks are measured with a [StaticLayout] and cut at the
     * first line that no longer fits on the page.
     */
    fun paginate(
        text: String,
        settings: ReaderSettings,
        width: Int?,
        height: Int?,
    ): List<IntRange> {
        // An explicit size wins over the stored one.
        val viewportWidth = width ?: viewWidth
        val viewportHeight = height ?: viewHeight
        if (layoutEngine != null && viewportWidth != null && viewportHeight != null) {
            // Horizontal margin counted on both sides and scaled by 2.4, then also taken off the
            // height; e.g. margin 10 gives 48 px.
            val padding = (settings.readerMarginH * 2.0f * 2.4f).toInt()
            val textWidth = (viewportWidth - padding).coerceAtLeast(1)
            val textHeight = (viewportHeight - padding).coerceAtLeast(1)
            // Font size scaled by 3 to pixels, e.g. 18 becomes 54.
            val textSize = settings.fontSize * 3.0f
            val fontPath = settings.readerFontPath.takeUnless { it.isBlank() }
            return if (text.isEmpty()) {
                listOf(0..0)
            } else if (textWidth > 0 && textHeight > 0 && !(textSize <= 0.0f)) {
                val lineHeight = settings.lineHeight
                val linesPerPage = (textHeight / (textSize * lineHeight).coerceAtLeast(1.0f)).toInt().coerceAtLeast(1)
                val paint = TextPaint()
                paint.isAntiAlias = true
                paint.textSize = textSize
                // Any failure loading the font file or applying bold falls back to the default
                // typeface.
                val typeface = runCatching {
                    val base = if (fontPath != null) {
                        Typeface.createFromFile(fontPath) ?: Typeface.DEFAULT
                    } else {
                        Typeface.DEFAULT
                    }
                    if (settings.readerBold) Typeface.create(base, Typeface.BOLD) else base
                }.getOrDefault(Typeface.DEFAULT)
                paint.typeface = typeface
                val ranges = ArrayList<IntRange>()
                var start = 0
                while (start < text.length) {
                    // Rough chars per line from an average glyph width of 0.55 em; the example
                    // gives 34, a page chunk of 782, and a slice of up to 1564 characters, twice
                    // the chunk so the layout usually overflows the page.
                    val charsPerLine = (textWidth / (0.55f * textSize)).toInt().coerceAtLeast(1)
                    val chunk = (charsPerLine * linesPerPage).coerceAtLeast(1)
                    val end = (chunk * 2 + start).coerceAtMost(text.length)
                    val slice = text.substring(start, end)
                    val sdk = Build.VERSION.SDK_INT
                    val builder = StaticLayout.Builder.obtain(slice, 0, slice.length, paint, textWidth)
                        .setLineSpacing(0.0f, lineHeight)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setIncludePad(false)
                    if (sdk >= 29) {
                        builder.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                    }
                    val layout = builder.build()
                    // A slice that fits, usually the end of the text, becomes a whole page;
                    // otherwise the page ends where line linesPerPage starts.
                    val fit = if (layout.lineCount <= linesPerPage) {
                        Pair(slice.length, false)
                    } else {
                        Pair(layout.getLineStart(linesPerPage).coerceIn(1, slice.length), true)
                    }
                    // Moves forward by at least one character, so the loop ends even if a layout
                    // breaks nowhere.
                    val next = (fit.first + start).coerceIn(start + 1, text.length)
                    // Ranges are inclusive, e.g. start 0 and next 782 gives 0..781.
                    ranges.add(start..next - 1)
                    start = next
                }
                if (ranges.isEmpty()) listOf(0 until text.length) else ranges
            } else {
                listOf(0..text.length)
            }
        }
        // Without an engine or a viewport, one range spans the whole text; empty text gives 0..0.
        return if (text.isEmpty()) listOf(0..0) else listOf(0..text.length - 1)
    }

    /**
     * Does nothing for an index outside the chapter list. Cached text skips the network and marks
     * the load fromCache; fetched text is stored in the cache before loadChapter shows it.
     * Failures end loading and show errorMessage.
     */
    fun openChapter(chapterIndex: Int, page: Int = 0, useCache: Boolean = true, offset: Int = -1) {
        viewModelScope.launch {
            val chapter = uiState.value.chapters.getOrNull(chapterIndex) ?: return@launch
            uiState.value = uiState.value.copy(loading = true, error = "")
            val cached = if (useCache) chapterCache[chapterIndex] else null
            val direct = chapter.online && uiState.value.settings.directFetch
            runCatching { cached ?: container.bookRepository.getChapterContent(bookId, chapterIndex, direct) }
                .onSuccess { content ->
                    chapterCache[chapterIndex] = content
                    loadChapter(chapterIndex, chapter.title, content, page, offset, cached != null)
                }
                .onFailure { e ->
                    uiState.value = uiState.value.copy(loading = false, error = errorMessage(e))
                }
        }
    }

    /**
     * Re-lays out the shown chapter while keeping the reading position.
     */
    fun repaginate(widthPx: Int?, heightPx: Int?) {
        // The viewport size given here is the one every later layout uses, also when no chapter
        // has loaded yet.
        if (widthPx != null && heightPx != null) {
            viewWidth = widthPx
            viewHeight = heightPx
        }
        val value = uiState.value
        // Nothing to lay out before a chapter's text is shown; the size stays stored for the first
        // layout.
        if (value.content.length == 0) return
        val content = value.content
        val settings = value.settings
        // Layout key from the text length and the settings that change layout; a new viewport size
        // forces a layout even when the key is unchanged.
        val key = listOf(
            content.length,
            settings.fontSize,
            settings.lineHeight,
            settings.readerMarginH,
            settings.readerBold,
            settings.readerFontPath,
        ).joinToString()
        if (key == layoutKey && widthPx == null) return
        layoutKey = key

        // Anchor is the offset still waiting in cachedOffset, otherwise the start of the shown
        // page, so the same text stays on screen after the layout changes.
        val anchor = cachedOffset ?: value.pages.getOrNull(value.page)?.first ?: 0

        val pages = paginate(content, settings, widthPx, heightPx)
        val nextPage = if (pages.isNotEmpty() && anchor > 0) {
            pages.indexOfFirst { it.last >= anchor }.takeIf { it >= 0 } ?: pages.lastIndex
        } else {
            0
        }
        // The waiting offset is dropped only once the layout split the chapter into pages.
        if (pages.size > 1) {
            cachedOffset = null
        }
        val size = pages.size.coerceAtLeast(0)
        uiState.value = value.copy(
            pages = pages,
            page = if (size <= 0) 0 else nextPage.coerceIn(0, size - 1),
        )
    }

    /**
     * The state is captured before the delay, so the save records the position at call time even
     * if pages turn meanwhile; without chapters nothing is saved.
     */
    fun pushPageState(delayMillis: Int) {
        val value = uiState.value
        if (value.chapters.isEmpty()) return
        viewModelScope.launch {
            delay(delayMillis.toLong())
            // The page shown is the reading progress: saved locally and sent to the server, one
            // save after another, so each counts on from the revision the one before got.
            progressSaves.withLock { UpdateCountTask(this@ReaderViewModel, value, 0).run() }
        }
    }

    /**
     * Acts as a toggle: an open sheet closes through dismissSourceSheet, otherwise any running
     * search is cancelled and a new one starts with cleared results.
     */
    fun toggleSourceSheet() {
        if (uiState.value.showSourceSheet) {
            dismissSourceSheet()
        } else {
            sourceSearchJob?.cancel()
            val title = uiState.value.chapterTitle
            // With direct fetch on, the phone validates the candidates itself (deferValidation).
            val option = uiState.value.settings.directFetch
            uiState.value = uiState.value.copy(
                showSettings = false,
                showToc = false,
                showSourceSheet = true,
                sourceLoading = true,
                sourceProgressMessage = "",
                sourceError = "",
                candidates = emptyList(),
            )
            // Once the search ends, the phone checks the candidates the server left to it,
            // measures each one's latency and reports the results to the server.
            sourceSearchJob = viewModelScope.launch { CandidateSearchCoroutine(this@ReaderViewModel, title, option).run() }
        }
    }

    /** The phone's own checks of the source candidates (validation, latency, speed report). */
    @JvmField val sourceChecker = SafeCaller(
        { url -> StringLoader(this)(url) },
        { candidate -> refreshChapterAtIndex(this, candidate) },
        { candidate -> reloadChapterAtIndex(this, candidate) },
        { reports -> ListSaver(this)(reports) },
    )

    /** Starts the server's candidate task for [chapterTitle] (source-candidates/tasks). */
    @Suppress("UNCHECKED_CAST")
    suspend fun startSourceCandidates(chapterTitle: String, deferValidation: Boolean): SourceCandidatesTaskStartedDto =
        coroutineScope(FetchSourceCandidatesCoroutine(this, chapterTitle, deferValidation, null) as suspend CoroutineScope.() -> SourceCandidatesTaskStartedDto)

    /** The candidate task's progress and candidates so far. */
    @Suppress("UNCHECKED_CAST")
    suspend fun pollSourceCandidates(task: SourceCandidatesTaskStartedDto): SourceCandidatesTaskDto =
        coroutineScope(FetchTaskStatusCoroutine(this, task, null) as suspend CoroutineScope.() -> SourceCandidatesTaskDto)

    /** The server's check of [candidate] against the current chapter (validate-one). */
    @Suppress("UNCHECKED_CAST")
    suspend fun observeChapters(candidate: SourceCandidateDto): SourceCandidateDto =
        coroutineScope(CandidateValidationRequest(this, candidate, null) as suspend CoroutineScope.() -> SourceCandidateDto)

    /** The rules by which the phone checks [candidate]'s source itself (source-validation-plan). */
    @Suppress("UNCHECKED_CAST")
    suspend fun reloadChapter(candidate: SourceCandidateDto): SourceValidationPlanDto =
        coroutineScope(ValidationPlanRequest(this, candidate, null) as suspend CoroutineScope.() -> SourceValidationPlanDto)

    /** Caches every chapter of the book; ReaderCloseAction(3) cancels it and clears the progress. */
    fun startWholeBookCache() {
        // Cancels a running cache job first, so repeated starts do not run side by side.
        pendingLoadJob?.cancel()
        // The job receives the state as it is now.
        pendingLoadJob = viewModelScope.launch(block = LoadPagesJob(uiState.value, this, null))
    }

    /** Drops the book's offline cache. */
    fun clearBookCache() = ReaderCloseAction(0, this).invoke()

    /** Drops this book's chapters cached before [cutoffMillis]. */
    fun pruneOldChapters(cutoffMillis: Long) = viewModelScope.launch {
        // Runs in viewModelScope, so it stops when the view model is cleared.
        PruneOldChapters(container.bookRepository, bookId, cutoffMillis)()
    }

    /**
     * Shows [candidate]'s text for the current chapter and keeps it as the chapter's stored copy,
     * labelled with where it came from; a fix request started meanwhile wins.
     */
    fun applyFixCandidate(candidate: AlternateChapterDto) {
        // Prefers the chapter list's title and uses the candidate's title only when that is
        // missing or blank.
        val value = uiState.value
        val chapterIndex = value.chapterIndex
        val own = (value.chapters.getOrNull(chapterIndex) as? ChapterRef)?.title
        val title = if (own.isNullOrBlank()) candidate.chapterTitle else own
        // The reading position is kept when the chapter shown is the one being fixed.
        val preserveOffset = if (pendingChapter == chapterIndex && value.content.isNotBlank()) value.pages.getOrNull(value.page)?.first ?: 0 else 0
        // Label is the source name, or its id when the name is blank, followed by the candidate's
        // chapter title in full-width parentheses, e.g. "s1（Ch 3）".
        val label = candidate.sourceName.ifBlank { candidate.sourceId } + "（" + candidate.chapterTitle + "）"
        // Passes requestCounter as it is now, so a fix request started later can be told apart.
        viewModelScope.launch(block = RetryPageLoadJob(this, requestCounter, chapterIndex, candidate, label, title, preserveOffset, null))
    }

    fun dismissFixChapter() {
        chapterJob?.cancel()
        uiState.value = uiState.value.copy(showFixChapter = false, fixLoading = false)
    }

    /**
     * Has the server check the candidate of [candidateId] again; nothing happens while its check
     * runs, so repeated taps never start a second one.
     */
    fun recheckCandidate(candidateId: String) {
        // Looks up the shown candidate by sourceId; an unknown id or one already marked rechecking
        // does nothing.
        val candidate = uiState.value.candidates.map { it as CandidateUi }.firstOrNull { it.candidate.sourceId == candidateId }
        if (candidate != null && !candidate.rechecking) {
            // The flag is set before the job starts, so a second tap finds it and returns.
            updateCandidate(candidateId) { it.copy(rechecking = true) }
            recheckJob = viewModelScope.launch(block = CandidateUpdater(this, candidate, candidateId, null))
        }
    }

    /** Binds the book to [candidate]'s source on the server, then reloads it from there. */
    fun switchSource(candidate: SourceCandidateDto) {
        // Runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch(block = ResetBookJob(this, candidate, null))
    }

    /** Starts reading aloud from the current page, or pauses/resumes a running session. */
    fun toggleTts() {
        // Reading starts at the first character of the shown page, or 0 when there are no pages.
        val value = uiState.value
        val tts = container.tts
        val chapterIndex = value.chapterIndex
        val offset = value.pages.getOrNull(value.page)?.first ?: 0
        val chapterCount = value.chapters.size
        val bookTitle = value.bookTitle
        val playback = tts.stateFlow.value
        if (!playback.active) {
            val begin: (Boolean) -> Unit = { ready ->
                tts.beginReading(bookId, chapterIndex, offset, bookTitle, chapterCount, ready)
            }
            // The server engine starts at once as ready; an existing local engine starts with
            // whatever readiness it reports.
            if (tts.stateFlow.value.engine == TtsEngine.SERVER) {
                begin(true)
            } else if (tts.textToSpeech != null) {
                begin(tts.engineReady)
            } else {
                // The local engine is created on first use; its init listener (language, progress
                // listener, voices) begins reading with the reported status.
                tts.textToSpeech = TextToSpeech(tts.context.applicationContext, TtsInitListener(tts, begin))
            }
        } else if (tts.paused) {
            // With a session active, the call toggles between pause and resume and never starts a
            // new one.
            tts.resume()
        } else {
            tts.pause()
        }
    }

    // Reader settings: each change is stored through SettingsRepository; the settings
    // collector in init copies it into the state and repaginates when the layout changed.

    fun toggleSettings() {
        // Opening or closing settings always closes the table of contents.
        uiState.value = uiState.value.copy(showSettings = !uiState.value.showSettings, showToc = false)
    }

    // Search in book: the current chapter and the cached ones; a hit opens its chapter at
    // the match.

    fun toggleSearch() {
        // Opening or closing search closes the settings and table of contents.
        uiState.value = uiState.value.copy(showSearch = !uiState.value.showSearch, showSettings = false, showToc = false)
    }

    fun dismissSearch() {
        uiState.value = uiState.value.copy(showSearch = false)
    }

    fun searchInBook(query: String) {
        // "  cat " searches for "cat"; a blank query clears the results.
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            uiState.value = uiState.value.copy(searchHits = emptyList())
        } else {
            // A search launches per call; earlier searches are not cancelled here.
            viewModelScope.launch { RefreshResultsTask(this@ReaderViewModel, trimmed, null).run() }
        }
    }

    /** The sheet closes first, then the hit's chapter opens at the match's offset. */
    fun openSearchHit(hit: SearchHit) {
        // Hides the search sheet before the chapter starts loading.
        uiState.value = uiState.value.copy(showSearch = false)
        openChapter(hit.chapterIndex, offset = hit.offset)
    }

    // Bookmarks: the shown page's start, its first words as the excerpt and an optional note.

    fun addBookmark(note: String) {
        // Nothing is saved when no page is shown.
        val value = uiState.value
        val range = value.pages.getOrNull(value.page) ?: return
        val start = range.first.coerceIn(0, value.content.length)
        val end = (range.last + 1).coerceIn(start, value.content.length)
        // Excerpt is up to 40 characters from the page start with newlines turned into spaces,
        // e.g. page 1000..1999 takes characters 1000 to 1039.
        val excerpt = value.content.substring(start, minOf(end, start + 40)).replace("\n", " ").trim()
        // Records contentChapterIndex, the chapter whose text is on screen, which can differ from
        // chapterIndex while another chapter loads.
        val bookmark = BookmarkEntity(0, bookId, value.contentChapterIndex, start, end, "bookmark", note.trim(), excerpt, System.currentTimeMillis())
        viewModelScope.launch { container.bookmarkRepository.add(bookmark) }
    }

    fun openBookmark(bookmark: BookmarkEntity) {
        openChapter(bookmark.chapterIndex, offset = bookmark.offset)
    }

    fun saveBookmarkNote(id: Long, note: String) {
        // Stores the note trimmed.
        viewModelScope.launch { container.bookmarkRepository.saveNote(id, note.trim()) }
    }

    fun removeBookmark(id: Long) {
        viewModelScope.launch { RecordUpdateTask(this@ReaderViewModel, id, null).run() }
    }

    // The listen panel: opening it starts reading aloud unless that runs already; the
    // chapter moves and the stop hand on to the controller (the reader follows in init).

    fun toggleListenPanel() {
        // Opening the panel starts reading only when nothing is being read; closing it never stops
        // reading.
        val showListen = uiState.value.showListen
        uiState.value = uiState.value.copy(showListen = !showListen, showSettings = false, showToc = false)
        if (!showListen && !container.speech.stateFlow.value.active) {
            toggleTts()
        }
    }

    fun dismissListen() {
        uiState.value = uiState.value.copy(showListen = false)
    }

    /**
     * Moves the speech player, not the reader; the collector in init opens the matching chapter.
     */
    fun ttsPrevChapter() = container.speech.prevChapter()

    fun ttsNextChapter() = container.speech.nextChapter()

    fun ttsStop() = container.speech.stop()

    /**
     * Next page, or the first page of the next chapter after the last one; previous page, or the
     * last page of the previous chapter before page 0. The first page of chapter 0 and the last
     * page of the last chapter stay put, as does a book without chapters.
     */
    fun turnPage(next: Boolean) {
        val current = uiState.value
        val chapterIndex = current.chapterIndex
        val pageIndex = current.page
        val pageCount = current.pages.size
        val chapterCount = current.chapters.size.coerceAtLeast(0)
        if (chapterCount == 0) return
        val target = when (next) {
            true -> when {
                pageCount > 0 && pageIndex < pageCount - 1 -> ChapterPosition(chapterIndex, pageIndex + 1)
                chapterIndex < chapterCount - 1 -> ChapterPosition(chapterIndex + 1, 0)
                else -> null
            }
            false -> when {
                pageIndex > 0 -> ChapterPosition(chapterIndex, pageIndex - 1)
                // -1 stands for the last page of the previous chapter.
                chapterIndex > 0 -> ChapterPosition(chapterIndex - 1, -1)
                else -> null
            }
        } ?: return
        // A chapter change goes through openChapter; within a chapter selectPage clamps and saves.
        if (target.chapterIndex != current.chapterIndex) {
            // -1 becomes Int.MAX_VALUE, which loadChapter clamps to the last page of that chapter.
            openChapter(target.chapterIndex, if (target.pageIndex == -1) Int.MAX_VALUE else target.pageIndex)
            return
        }
        selectPage(target.pageIndex)
    }

    /**
     * Java-facing helpers without default arguments.
     */
    companion object {
        /**
         * openChapter as Java calls it: each set bit of mask (2 page, 4 useCache, 8 offset) leaves
         * that argument at its default.
         */
        @JvmStatic
        fun openChapter(vm: ReaderViewModel, chapterIndex: Int, page: Int, useCache: Boolean, offset: Int, mask: Int) =
            vm.openChapter(
                chapterIndex,
                if (mask and 2 != 0) 0 else page,
                if (mask and 4 != 0) true else useCache,
                if (mask and 8 != 0) -1 else offset,
            )

        /**
         * Maps a failure to the text shown: a fixed message for an expired login, the network
         * error's message or a fixed fallback, the API's user message, and otherwise the exception
         * message or a fixed fallback.
         */
        fun errorMessage(e: Throwable): String = when (e) {
            is UnauthorizedException -> "登录已失效，请重新登录"
            is NetworkException -> e.message ?: "无法连接服务器，请检查网络"
            is ApiException -> e.userMessage
            else -> e.message ?: "加载失败"
        }
    }
}
