/*
 * Asks the reader repository to cache chapters from startChapterIndex to endChapterIndex of the
 * controller's book, passing the chapter count and the image setting.
 */
package app.reader.ui

class CountTask(
    private val controller: ReaderController,
    private val state: ReaderUiState,
    private val startChapterIndex: Int,
    private val endChapterIndex: Int,
) {
    suspend fun run() {
        // runCatching discards any thrown failure, so run returns normally either way.
        runCatching {
            controller.container.readerRepository.cacheChapters(
                state.chapters.size,
                endChapterIndex,
                controller.bookId,
                startChapterIndex,
                controller.isLocalBook,
                state.settings.includeImages,
            )
        }
    }
}
