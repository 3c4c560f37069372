package tts

import kotlinx.coroutines.launch

/**
 * Only persists the chapter-end flag, and the caller does not wait for the write.
 */
private fun TtsController.loadChapterEnd(value: Boolean) {
    scope.launch {
        settings.setTtsStopAtChapterEnd(value)
    }
}
