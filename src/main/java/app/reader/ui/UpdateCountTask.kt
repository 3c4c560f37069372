/*
 * Saves reading progress for the current chapter and page with the next revision number, then
 * remembers the saved offset and the revision the repository returns. The position is
 * requestedPosition when it is positive, or else the current page's last offset when that is
 * positive. Failing both, it is the remembered offset when the saved chapter is this one, and 0
 * otherwise.
 */
package app.reader.ui

import app.api.dto.UnauthorizedException
import util.orZero

class UpdateCountTask(
    private val controller: ReaderViewModel,
    private val state: ReaderUiState,
    private val requestedPosition: Int,
) {
    suspend fun run() {
        val chapterIndex = state.chapterIndex
        val lastRevision = orZero(controller.lastRevision)
        try {
            // With a lastRevision of 4 the save uses 5, and a negative value restarts at 1.
            val nextRevision = lastRevision.coerceAtLeast(0L) + 1L
            var position = if (controller.savedChapterIndex == chapterIndex) controller.savedOffset else 0
            val requested = requestedPosition.takeIf { it > 0 }
            if (requested == null) {
                // Without an explicit position, fall back to the end of the current page.
                val pageEnd = state.pages.getOrNull(state.page)?.last?.takeIf { it > 0 }
                if (pageEnd != null) {
                    position = pageEnd
                }
            } else {
                position = requested
            }
            val savedRevision = controller.container.readerRepository.saveProgress(
                controller.bookId,
                state.chapterIndex,
                state.page,
                position,
                nextRevision,
            )
            // A zero position is saved but not remembered, so the earlier offset and chapter stay
            // as the fallback.
            if (position > 0) {
                controller.savedOffset = position
                controller.savedChapterIndex = chapterIndex
            }
            controller.lastRevision = savedRevision
        } catch (e: Exception) {
            // Other failures are dropped, and only an UnauthorizedException marks the session as
            // expired.
            if (e is UnauthorizedException) {
                controller.uiState.value = controller.uiState.value.copy(sessionExpired = true)
            }
        }
    }
}
