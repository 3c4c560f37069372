package app.reader.ui

import app.api.dto.AlternateChapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.retryChapterAfterFilteredContent(
    vm: ReaderViewModel,
    token: Int,
    index: Int,
    candidate: AlternateChapterDto,
    trigger: String,
    chapterTitle: String,
    depth: Int
) {
    // The repository write runs on the IO dispatcher. The token check below runs only after it
    // returns.
    withContext(Dispatchers.IO) {
        fetchChapterAtIndex(vm, index, chapterTitle, candidate, trigger)
    }
    // A newer load has started in the meantime
    if (vm.lastSavedTime != token) return
    vm.pageCache[index] = candidate.content
    vm.loadedChapters += index
    // Trimming the chapter cache is best effort, so a failure is swallowed and does not stop the
    // reload.
    runCatching {
        val repository = vm.database.repository
        repository.trimChapterCache(vm.bookId)
    }
    vm.reloadCount++
    vm.uiState.value = vm.uiState.value.copy(
        fromCacheNotice = false,
        sourcePickerVisible = false,
        sourceQuery = "",
        sourceCandidates = emptyList(),
        activeSource = trigger
    )
    // The reload starts at offset 0.
    vm.loadChapter(index, chapterTitle, candidate.content, 0, depth, true)
}
