package tts

import kotlinx.coroutines.launch

/**
 * Only persists the rate, and the caller does not wait for the write.
 */
private fun TtsController.loadRate(value: Float) {
    scope.launch {
        settings.setTtsRate(value)
    }
}
