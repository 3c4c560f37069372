package app.reader.ui

private suspend fun syncPage(book: ReaderUiState, index: Int, reader: ReaderScreenData, listener: PageListener) {
    // index must be at least 1, since coerceIn throws when its bounds are reversed.
    val chapterId = book.chapterIndex.coerceIn(0, index - 1)
    // Scrolls only when the target differs from the current page.
    if (reader.currentIndex() != chapterId) {
        reader.scrollToPage(chapterId)
    }
    val number = book.page
    listener.setPage(number)
}
