/*
 * Writes an alternate chapter text into the repository's read plan for the view model's book.
 */
package app.reader.ui

import app.api.dto.AlternateChapterDto

internal suspend fun fetchChapterAtIndex(
    vm: ReaderViewModel,
    index: Int,
    chapterTitle: String,
    candidate: AlternateChapterDto,
    trigger: String
) {
    val repository = vm.database.repository
    val content = candidate.content
    val fragment = vm.bookId
    // An index outside the current chapter list passes false as the online flag.
    repository.replaceReadPlan(fragment, index, chapterTitle, content, vm.uiState.value.chapters.getOrNull(index)?.online ?: false, trigger)
}
