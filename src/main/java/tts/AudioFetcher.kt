/*
 * Reports an utterance's chapter and paragraph in the current book, returning the repository's
 * Long.
 */
package tts

internal suspend fun TtsController.sendServerProgress(request: Utterance, sequence: Long): Long {
    return repository.reportServerTtsProgress(
        state.value.bookId,
        request.chapterIndex,
        0,
        request.paragraphIndex,
        sequence,
    )
}
