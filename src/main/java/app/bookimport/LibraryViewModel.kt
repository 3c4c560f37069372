/*
 * Builds the bookshelf screen state and handles importing local book files. Every action writes a
 * new copy of the single `uiState` value, and observers read it through `uiStateFlow`. `loadShelf`
 * is the central path: it reads from local storage in offline mode, otherwise fetches the server
 * list and appends local-only imports, and falls back to local books when the network fails.
 * Starting a new load cancels the one still running, so only the latest result reaches the state.
 * Parsing a picked file fills the import fields and opens the import sheet; `confirmImport` then
 * uploads the prepared chapters.
 */
package app.bookimport

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.dto.ApiException
import app.api.dto.BookDto
import app.api.dto.ImportResponse
import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException
import app.galverex.fetchBookList
import app.galverex.loadAllBookMeta
import app.galverex.loadReadingProgress
import app.ConnectionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 书架页的 ViewModel：加载书架（在线 / 离线模式 / 断网回退本地），并解析本地导入的书。
 */
class LibraryViewModel(@JvmField val container: ConnectionManager) : ViewModel() {

    @JvmField val uiState: G2.b0_2<LibraryUiState> = G2.c(LibraryUiState())

    /**
     * 对外暴露的不可变 [StateFlow]。
     */
    val uiStateFlow: StateFlow<LibraryUiState> = uiState.asStateFlow()

    /**
     * Holds the running shelf load so `loadShelf` can cancel it before starting another.
     */
    private var shelfJob: Job? = null

    init {
        // This collector starts before the first load; if the first settings it receives change
        // `offlineMode` from the state's initial value, it calls `loadShelf` again and cancels
        // this initial load.
        viewModelScope.launch { observeOffline() }
        loadShelf()
        viewModelScope.launch { prefetchTogglesFromServer() }
        viewModelScope.launch { checkLatestVersion() }
        // 在线找书按钮跟着本地缓存的服务器开关走。
        viewModelScope.launch { bookSearchToggle(container.dataStore).collect { uiState.value = uiState.value.copy(canSearchBooks = it) } }
    }

    /**
     * 拉取服务器开关并写进本地缓存；拿不到就什么都不动，留着本地缓存。
     */
    private suspend fun prefetchTogglesFromServer() {
        // A null result returns early, leaving the cached toggles untouched.
        val dto = withContext(Dispatchers.IO) { fetchTogglesOrNull(container.api) } ?: return
        applyToggles(container.dataStore, dto)
    }

    /** 跟着设置走：离线模式一变就按新模式重载书架。 */
    private suspend fun observeOffline() {
        container.settingsRepository.settings.collect { settings ->
            val changed = settings.offlineMode != uiState.value.settings.offlineMode
            uiState.value = uiState.value.copy(settings = settings)
            if (changed) loadShelf()
        }
    }

    fun load() = loadShelf()

    fun refreshShelf() = loadShelf()

    /** 改了搜索词就按新词重载（在线由服务器筛，离线在本地筛）。 */
    fun onQueryChange(query: String) {
        // Each keystroke triggers a reload, and each reload cancels the previous one, so only the
        // newest query's result is applied.
        uiState.value = uiState.value.copy(query = query)
        loadShelf()
    }

    fun clearError() {
        uiState.value = uiState.value.copy(error = "")
    }

    fun errorText(e: Exception): String = errorMessage(e)

    fun setImportTitle(title: String) {
        uiState.value = uiState.value.copy(importTitle = title)
    }

    fun setImportAuthor(author: String) {
        uiState.value = uiState.value.copy(importAuthor = author)
    }

    /** 确认导入：有章节才上传。 */
    fun confirmImport() {
        // The state is captured before launching, so the upload uses the chapters present at
        // confirmation time.
        val state = uiState.value
        if (state.importChapters.isNotEmpty()) viewModelScope.launch { importBookCoroutine(this@LibraryViewModel, state) }
    }

    /** POST /api/books/import-structured（ImportBookSuspend）。 */
    @Suppress("UNCHECKED_CAST")
    suspend fun importBook(book: LibraryUiState): ImportResponse =
        coroutineScope { (ImportBookSuspend(this@LibraryViewModel, book, null) as suspend CoroutineScope.() -> ImportResponse)(this) }

    /**
     * The branches are checked top to bottom, and the first matching exception type decides the
     * text.
     */
    private fun errorMessage(e: Exception): String = when (e) {
        is UnauthorizedException -> "登录已失效，请重新登录"
        is NetworkException -> e.message ?: "无法连接服务器，请检查地址与网络"
        is ApiException -> e.serverMessage
        else -> "加载书架失败：${e.message ?: "未知错误"}"
    }

    private suspend fun toLocalBook(h: BookDto): BookDto {
        // Only ids starting with "loc:" get saved progress merged in; all other books are returned
        // unchanged.
        if (!h.id.startsWith("loc:")) return h
        val p = withContext(Dispatchers.IO) { loadReadingProgress(container.bookRepository, h.id) } ?: return h
        // This rebuilds the book with the saved chapter and page in place of the listed progress
        // fields.
        return BookDto(2047, h.id, h.title, h.author, h.format, h.source, h.status, h.chapterCount, p.chapter, p.page, h.isOnline, h.createdAt)
    }

    private fun filterByQuery(list: List<BookDto>): List<BookDto> {
        val q = uiState.value.query.trim()
        if (q.isEmpty()) return list
        // The match ignores case and checks title or author, so the query " tom " matches the
        // author "Tom".
        return list.filter { it.title.contains(q, ignoreCase = true) || it.author.contains(q, ignoreCase = true) }
    }

    fun dismissImportSheet() {
        // This also clears `importing`, so the sheet never reopens with a spinner still showing.
        uiState.value = uiState.value.copy(showImportSheet = false, importing = false)
    }

    fun loadShelf() {
        shelfJob?.cancel()
        shelfJob = viewModelScope.launch {
            uiState.value = uiState.value.copy(loading = true, error = "", sessionExpired = false)
            // Offline mode never contacts the server; the query is applied locally by
            // `filterByQuery`.
            if (uiState.value.settings.offlineMode) {
                val list = withContext(Dispatchers.IO) { loadAllBookMeta(container.bookRepository) }
                uiState.value = uiState.value.copy(
                    loading = false,
                    books = filterByQuery(list),
                    error = if (list.isEmpty()) "离线模式下还没有书架快照，请联网同步一次" else "",
                    isOffline = list.isNotEmpty(),
                )
                return@launch
            }
            try {
                // The server receives the query itself, so the remote list is not filtered again
                // here.
                val remote = withContext(Dispatchers.IO) { fetchBookList(container.bookRepository, uiState.value.query) }
                // 只在本地导入、服务器上还没有的书接在后面
                val localOnly = withContext(Dispatchers.IO) { loadAllBookMeta(container.bookRepository) }
                    .filter { local -> local.id.startsWith("loc:") && remote.none { it.id == local.id } }
                    .map { toLocalBook(it) }
                uiState.value = uiState.value.copy(loading = false, books = remote + filterByQuery(localOnly), isOffline = false)
            } catch (e: NetworkException) {
                // On a network failure, all stored books are shown, including non-"loc:" ones, and
                // are marked offline.
                val local = withContext(Dispatchers.IO) { loadAllBookMeta(container.bookRepository) }
                    .map { toLocalBook(it) }
                if (local.isNotEmpty()) {
                    uiState.value = uiState.value.copy(loading = false, books = filterByQuery(local), isOffline = true)
                } else {
                    uiState.value = uiState.value.copy(loading = false, error = errorMessage(e))
                }
            } catch (e: CancellationException) {
                // This is rethrown so that a load cancelled by `loadShelf` is not reported through
                // the generic handler below.
                throw e
            } catch (e: Exception) {
                // Only `UnauthorizedException` sets `sessionExpired`.
                uiState.value = uiState.value.copy(loading = false, error = errorMessage(e), sessionExpired = e is UnauthorizedException)
            }
        }
    }

    /**
     * 在本地读文件并切章，把书名和章节交给导入确认页。
     */
    fun parseBook(resolver: ContentResolver, uri: Uri) {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(importing = true, importMessage = "")
            // The file is read and split into chapters off the main thread.
            val parsed = withContext(Dispatchers.IO) { readFileContent(resolver, uri) }
            parsed.fold(
                onSuccess = { (chapters, title) ->
                    if (chapters.isEmpty()) {
                        // With zero chapters, the import sheet stays closed and only the message
                        // is shown.
                        uiState.value = uiState.value.copy(importing = false, importMessage = "没有解析出任何章节")
                    } else {
                        uiState.value = uiState.value.copy(
                            showImportSheet = true,
                            importing = false,
                            importTitle = title,
                            importChapters = chapters,
                        )
                    }
                },
                onFailure = { e ->
                    uiState.value = uiState.value.copy(importing = false, importMessage = e.message ?: "解析失败")
                },
            )
        }
    }
}
