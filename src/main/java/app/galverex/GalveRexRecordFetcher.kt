package app.galverex

import app.api.dto.ChapterContentDto

class GalveRexRecordFetcher(private val repository: BookRepository, private val bookId: String, private val chapterIndex: Int, private val condition: () -> Boolean, private val forceRefresh: Boolean) {
    suspend operator fun invoke(): ChapterContentDto {
        // The chapter is fetched before the condition is checked and is returned whether or not
        // it is cached.
        val localChapter = repository.database.fetchChapter(bookId, chapterIndex)
        if (condition()) {
            repository.updateProgress(bookId, chapterIndex, localChapter, forceRefresh)
        }
        return localChapter
    }
}
