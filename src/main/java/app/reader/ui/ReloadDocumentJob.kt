package app.reader.ui

import app.api.dto.CandidateVerdict
import app.api.dto.SourceCandidateDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadChapterAtIndex(
    vm: ReaderViewModel,
    candidate: SourceCandidateDto
): CandidateVerdict? {
    // The plan is fetched on IO; the probe over it moves to IO itself.
    val chapter = withContext(Dispatchers.IO) { vm.reloadChapter(candidate) }
    return vm.database.repository.saveFetchedChapter(chapter)
}
