/*
 * Runs the view model's observeChapters for a candidate on the IO dispatcher and returns its
 * result to the caller.
 */
package app.reader.ui

import app.api.dto.SourceCandidateDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshChapterAtIndex(
    vm: ReaderViewModel,
    candidate: SourceCandidateDto
): SourceCandidateDto {
    return withContext(Dispatchers.IO) { vm.observeChapters(candidate) }
}
