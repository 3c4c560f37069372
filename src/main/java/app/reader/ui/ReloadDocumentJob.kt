package app.reader.ui

import app.api.dto.SourceCandidateDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun reloadChapterAtIndex(
    vm: ReaderViewModel,
    candidate: SourceCandidateDto
): Any? {
    // The chapter is reloaded on IO. The save then runs on the caller's context.
    val chapter = withContext(Dispatchers.IO) { vm.reloadChapter(candidate) }
    return vm.database.repository.saveFetchedChapter(chapter)
}
