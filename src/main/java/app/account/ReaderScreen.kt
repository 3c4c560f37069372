@file:JvmName("AccountScreens")
@file:JvmMultifileClass

package app.account

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.focusable
import app.db.dao.BookmarkEntity
import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.reader.search.SearchHit
import app.reader.ui.ChapterListContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.layout
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlin.math.roundToInt
import androidx.compose.ui.unit.dp
import app.api.dto.AlternateChapterDto
import app.api.dto.SourceCandidateDto
import app.reader.ui.BottomSheetContent
import app.reader.ui.DialogButtonContent
import app.reader.ui.OpenChapterReference
import app.reader.ui.ReaderActionReference
import app.reader.ui.ReaderCloseAction
import app.reader.bridge.ReaderCallbacks
import app.reader.ui.ReaderScreens
import app.reader.ui.ReaderSettingsSheet
import app.reader.ui.RefreshIfEnabledCoroutine
import kotlinx.coroutines.CoroutineScope
import app.reader.ui.ReaderSheetContent
import app.reader.ui.ReaderViewModel
import app.reader.ui.copy
import app.reader.ui.SourceSheetBody
import app.reader.ui.VolumeKeyHandler
import app.bookimport.ActionReference
import app.bookimport.ImportScreenContent
import app.bookimport.ImportSheetContent
import app.reader.ui.ReaderComposables
import app.reader.ui.OptionComposables
import app.reader.ui.ToolbarComposables
import app.reader.ui.SourceFieldContent
import reader.ReadingMode
import foundation.ColumnContentScope

/**
 * The reader: the chapter's pages (paged or scrolling, laid out on the measured viewport), the top
 * bar with the table of contents (BottomSheetContent), previous/next chapter, volume-key paging.
 * [onClick] opens the account screen when the session has expired; [onDismiss] is the back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderScreen(vm: ReaderViewModel, onClick: () -> Unit, onDismiss: () -> Unit) {
    val stateHolder = vm.uiState.collectAsState()
    val state by stateHolder
    // An expired session leads to the account screen (RefreshIfEnabledCoroutine).
    LaunchedEffect(state.sessionExpired) { (RefreshIfEnabledCoroutine(onClick, M.a0_2.of(stateHolder), null) as suspend CoroutineScope.() -> Unit)(this) }
    val focus = remember { FocusRequester() }
    // The chrome's actions: table of contents (8), previous (16) and next (19) chapter, retry (17).
    val actions = remember(vm) { listOf(8, 16, 19, 17).associateWith { ActionReference(it, vm) } }
    val toggleToc = { actions.getValue(8).invoke(); Unit }
    val queryState = rememberSaveable { mutableStateOf("") }
    val query by queryState
    var showBookmarks by remember { mutableStateOf(false) }
    // The bookmark whose note is edited; a new one (id 0) is added on saving.
    val editingState = remember { mutableStateOf<BookmarkEntity?>(null) }
    var editing by editingState
    // The search hits of the shown chapter, marked in its text.
    val hits = state.searchHits.filterIsInstance<SearchHit>().filter { it.chapterIndex == state.contentChapterIndex }
        .map { it.offset until it.offset + query.trim().length }
    val tts by vm.speechState.collectAsState()
    // A ReaderCallbacks target as the function type the Java sheets cast their callbacks to.
    fun callback(target: Int) = r2.c_2 { ReaderCallbacks(target, vm).invoke(it) }
    // The part of the shown chapter being read aloud, which the page tints.
    val spoken by vm.database.tts.spokenRange.collectAsState()
    val selection = spoken.takeIf { tts.active && tts.bookId == vm.bookId && tts.chapterIndex == state.contentChapterIndex }
    // The page's colours, its text and background: the reader theme's (跟随主题: the app's).
    val theme = state.settings.theme
    val colors = c2.b_2(
        theme.text.takeOrElse { MaterialTheme.colorScheme.onSurface }.value.toLong(),
        theme.background.takeOrElse { MaterialTheme.colorScheme.surface }.value.toLong(),
    )
    // A tap on the page shows or hides the top bar and the footer.
    var showChrome by rememberSaveable { mutableStateOf(true) }
    val toggleChrome = remember { r2.a_2 { showChrome = !showChrome } }
    var showCache by remember { mutableStateOf(false) }
    Scaffold(
        containerColor = Color(colors.background.toULong()), contentColor = Color(colors.b.toULong()),
        topBar = { if (showChrome) {
            // The first commit's bar (K1.b_2.q): back, listen, table of contents and its overflow
            // menu (bookmarks, whole-book cache, search, listen settings, layout, source, fix).
            K1.q(
                state.bookTitle, colors,
                tts.active, !tts.playing, onDismiss, vm::toggleListenPanel, toggleToc, { showBookmarks = true }, { showCache = true },
                vm::toggleSearch, vm::toggleListenPanel, vm::toggleSettings, vm::toggleSourceSheet, vm::loadFixCandidates,
            )
        } },
        bottomBar = { Column {
            // A chapter that reads as an anti-scraping page offers its fix.
            if (state.antiPiracy) Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("本章疑似防盗版内容", Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                Button(onClick = vm::loadFixCandidates) { M.p_2.call(DialogButtonContent.RepairButton, this, currentComposer) }
            }
            if (showChrome) app.ui.ChapterFooter(state, colors, !state.loading, { actions.getValue(16).invoke() }, { actions.getValue(19).invoke() })
        } },
    ) { padding ->
        Box(
            Modifier.padding(padding).fillMaxSize()
                .onPreviewKeyEvent { VolumeKeyHandler(state.settings.volumeKeyPaging, false, vm).invoke(o0.b_2(it.nativeKeyEvent)) as Boolean }
                .focusRequester(focus).focusable(),
        ) {
            // Asked for once the box holding the focus target is composed (the Scaffold composes it
            // after the screen itself).
            LaunchedEffect(Unit) { focus.requestFocus() }
            val settings = state.settings
            // Pages are laid out on the box a page's text is drawn in (HighlightPagerContent: the side margins, 64 dp above and below).
            Spacer(Modifier.matchParentSize().padding(horizontal = settings.readerMarginH.dp, vertical = 64.dp).onSizeChanged { vm.repaginate(it.width, it.height) })
            // The host has no use for a long-pressed offset.
            val noOffset = r2.c_2 { Unit }
            when {
                state.content.isEmpty() && state.error.isNotEmpty() -> Column(
                    Modifier.align(Alignment.Center).padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(state.error, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = { actions.getValue(17).invoke() }) { Text("重试") }
                }
                state.content.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // The chapter's text is drawn by ReaderScreens: scrolling (ReaderChrome, the next
                // chapter offered at its end) or paged (ReaderScreen); the page or scroll position
                // becomes the state's page.
                // Scrolling follows the spoken text once the resume offset is scrolled to, which
                // is then consumed (the resume effect runs again on each new layout).
                settings.readingMode == ReadingMode.SCROLL -> key(state.contentChapterIndex) {
                    ReaderScreens.ReaderChrome(
                        state, colors, selection, state.resumeOffset <= 0, hits, toggleChrome, noOffset, r2.a_2 { actions.getValue(19).invoke() },
                        r2.a_2 { vm.uiState.value = vm.uiState.value.copy(resumeOffset = -1) },
                        r2.e_2 { page, _ -> vm.selectPage(page as Int) }, M.p_2.of(currentComposer), 0,
                    )
                }
                else -> key(state.contentChapterIndex, state.pages.size) {
                    ReaderScreens.ReaderScreen(
                        state, colors, selection, hits, r2.c_2 { vm.selectPage(it as Int) }, toggleChrome, noOffset,
                        M.p_2.of(currentComposer), 0,
                    )
                }
            }
        }
    }
    if (state.showToc) {
        val listState = rememberLazyListState(state.chapterIndex)
        // A chapter picked in the table of contents opens and the sheet closes.
        val onSelect = r2.f_2 { index, page, useCache ->
            OpenChapterReference(vm).invoke(index, page, useCache)
            toggleToc()
        }
        ModalBottomSheet(onDismissRequest = toggleToc) {
            M.p_2.call(BottomSheetContent(listState, state.chapters, state.chapterIndex, onSelect), this, currentComposer)
        }
    }
    if (showCache) {
        // 离线缓存整本: cache every chapter (its progress below) or clear the book's cache.
        AlertDialog(
            onDismissRequest = { showCache = false },
            title = { M.p_2.call(OptionComposables.offlineConfirmLabel, currentComposer) },
            text = { M.p_2.call(OptionComposables.clearChaptersLabel, currentComposer) },
            confirmButton = { Button(onClick = { showCache = false; vm.startWholeBookCache() }) { M.p_2.call(OptionComposables.offlineButton, this, currentComposer) } },
            dismissButton = { TextButton(onClick = { showCache = false; vm.clearBookCache() }) { M.p_2.call(OptionComposables.deleteAllButton, this, currentComposer) } },
        )
    }
    val cache by vm.overlayState.collectAsState()
    cache?.let { progress ->
        // Caching the whole book: its progress; closing cancels a run still going.
        val close = ReaderCloseAction(3, vm)
        AlertDialog(
            onDismissRequest = { close.invoke() },
            title = { Text("缓存整本") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(if (progress.finished) "已缓存 ${progress.done} / ${progress.total} 章，可离线阅读" else "正在缓存 ${progress.done} / ${progress.total} 章…")
                    LinearProgressIndicator({ if (progress.total > 0) progress.done.toFloat() / progress.total else 1f }, Modifier.fillMaxWidth())
                }
            },
            confirmButton = { TextButton(onClick = { close.invoke() }) { Text(if (progress.finished) "完成" else "取消") } },
        )
    }
    if (state.showFixChapter) {
        // Fixing a chapter: the same chapter from other sources; one picked replaces the text.
        AlertDialog(
            onDismissRequest = vm::dismissFixChapter,
            title = { Text("修复本章") },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    val candidates = state.fixCandidates.map { it as AlternateChapterDto }
                    when {
                        state.fixLoading -> CircularProgressIndicator()
                        state.fixError.isNotEmpty() -> Text(state.fixError, color = MaterialTheme.colorScheme.error)
                        candidates.isEmpty() -> Text("其他书源均无法获取本章")
                        else -> candidates.forEach { c ->
                            TextButton(onClick = { vm.applyFixCandidate(c) }) { Text("${c.sourceName.ifBlank { c.sourceId }}（${c.chapterTitle}）· ${c.words} 字") }
                        }
                    }
                }
            },
            confirmButton = {
                if (state.fixError.isNotEmpty()) Button(onClick = vm::loadFixCandidates) { M.p_2.call(DialogButtonContent.RetryButton, this, currentComposer) }
            },
            dismissButton = { TextButton(onClick = vm::dismissFixChapter) { M.p_2.call(DialogButtonContent.CancelText, this, currentComposer) } },
        )
    }
    if (state.showSourceSheet) {
        // The source sheet: a candidate picked switches the book to its source.
        val onSelect = r2.c_2 { vm.switchSource(it as SourceCandidateDto) }
        val onRecheck = r2.c_2 { vm.recheckCandidate(it as String) }
        ModalBottomSheet(onDismissRequest = vm::dismissSourceSheet) {
            M.p_2.call(SourceSheetBody(state, onSelect, onRecheck), this, currentComposer)
        }
    }
    if (state.showListen) {
        // 听书 (ReaderSheetContent mode 0): the settings go through ReaderCallbacks 16 and 18–21.
        val sheet = ReaderSheetContent(
            tts, r2.a_2 { vm.ttsStop() }, callback(16), callback(19), r2.a_2 { vm.ttsPrevChapter() }, r2.a_2 { vm.toggleTts() },
            r2.a_2 { vm.ttsNextChapter() }, callback(18), callback(20), callback(21),
        )
        ModalBottomSheet(onDismissRequest = vm::dismissListen) { M.p_2.call(sheet, this, currentComposer) }
    }
    if (state.showSettings) {
        // 排版与主题: font size, line height, theme, reading mode, prefetch and direct fetch are
        // stored through ReaderCallbacks 24–29; brightness and volume keys through ReaderActionReference 1 and 0.
        val sheet = ReaderSettingsSheet(
            state, ReaderCallbacks(24, vm), ReaderCallbacks(25, vm), ReaderCallbacks(28, vm),
            ReaderActionReference(1, vm), vm::loadFixCandidates, vm::toggleSourceSheet,
            ReaderCallbacks(27, vm), ReaderCallbacks(29, vm), ReaderActionReference(0, vm),
            ReaderCallbacks(26, vm),
        )
        val fontPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) ReaderActionReference(2, vm).invoke(uri)
        }
        // Bold, side margins and a custom font (ReaderActionReference 3, 4 and 2) above the sheet's own rows, scrolling
        // with them: a swipe up moves the row away before the rows scroll, a swipe down brings it back after them.
        var rowShift by remember { mutableFloatStateOf(0f) }
        var rowHeight by remember { mutableIntStateOf(0) }
        val withRows = remember { object : NestedScrollConnection {
            fun shift(dy: Float) = rowShift.let { old -> rowShift = (old - dy).coerceIn(0f, rowHeight.toFloat()); Offset(0f, old - rowShift) }
            override fun onPreScroll(available: Offset, source: NestedScrollSource) = if (available.y < 0) shift(available.y) else Offset.Zero
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) = if (available.y > 0) shift(available.y) else Offset.Zero
        } }
        ModalBottomSheet(onDismissRequest = vm::toggleSettings) {
            Column(Modifier.nestedScroll(withRows).clipToBounds().layout { measurable, constraints ->
                val shift = rowShift.roundToInt()
                val column = measurable.measure(constraints.copy(maxHeight = constraints.maxHeight + shift))
                layout(column.width, column.height - shift) { column.place(0, -shift) }
            }) {
                Row(Modifier.padding(horizontal = 20.dp).onSizeChanged { rowHeight = it.height }, verticalAlignment = Alignment.CenterVertically) {
                    Text("粗体")
                    Switch(state.settings.readerBold, { ReaderActionReference(3, vm).invoke(it) })
                    Text("  边距 ${state.settings.readerMarginH}")
                    Slider(state.settings.readerMarginH.toFloat(), { ReaderActionReference(4, vm).invoke(it.toInt()) }, Modifier.weight(1f), valueRange = 12f..40f)
                    TextButton({ fontPicker.launch(arrayOf("font/ttf", "font/otf", "application/octet-stream")) }) { Text("导入字体") }
                }
                sheet.invoke(ColumnContentScope.of(this), M.p_2.of(currentComposer), 0)
            }
        }
    }
    if (state.showSearch) {
        // 书内搜索: ImportSheetContent kind 1; the query searches as it is typed (ReaderCallbacks 12) and
        // a hit (ChapterListContent kind 1) opens its chapter (13).
        ModalBottomSheet(onDismissRequest = vm::dismissSearch) {
            M.p_2.call(ImportSheetContent(callback(12), state, callback(13),
                M.a0_2.of(queryState)), this, currentComposer)
        }
    }
    if (showBookmarks) {
        // 书签与划线: add one at the shown page, open, annotate or delete one.
        val marks by vm.bookmarks.collectAsState()
        ModalBottomSheet(onDismissRequest = { showBookmarks = false }) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { M.p_2.call(ToolbarComposables.bookmarkLabel, currentComposer) }
                    TextButton(onClick = { editing = BookmarkEntity(0, vm.bookId, 0, 0, 0, "", "", "", 0) }) { Text("添加书签") }
                }
                for (mark in marks) {
                    Column(Modifier.fillMaxWidth().clickable { showBookmarks = false; vm.openBookmark(mark) }.padding(vertical = 4.dp)) {
                        Text(state.chapters.getOrNull(mark.chapterIndex)?.title.orEmpty(), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        Text(mark.excerpt, maxLines = 2)
                        if (mark.note.isNotBlank()) Text(mark.note, style = MaterialTheme.typography.bodySmall)
                        Row {
                            TextButton(onClick = { editing = mark }) { Text("备注") }
                            TextButton(onClick = { vm.removeBookmark(mark.id) }) { Text("删除") }
                        }
                    }
                }
            }
        }
    }
    editing?.let { mark ->
        // The note dialog's parts are the first commit's: SourceFieldContent (the field, kind 1, and
        // cancel, kind 0) and ImportScreenContent kind 1 (save through SourceInputSave).
        val note = remember(mark) { mutableStateOf(mark.note) }
        val onSave = r2.e_2 { id, text -> if (id == 0L) vm.addBookmark(text as String) else vm.saveBookmarkNote(id as Long, text as String) }
        AlertDialog(
            onDismissRequest = { editing = null },
            title = { M.p_2.call(ReaderComposables.noteLabel, currentComposer) },
            text = { M.p_2.call(SourceFieldContent(M.a0_2.of(note), 1), currentComposer) },
            confirmButton = { M.p_2.call(ImportScreenContent(onSave, mark, M.a0_2.of(note), M.a0_2.of(editingState)), currentComposer) },
            dismissButton = { M.p_2.call(SourceFieldContent(M.a0_2.of(editingState), 0), currentComposer) },
        )
    }
}
