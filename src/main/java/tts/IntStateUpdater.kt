package tts

import kotlinx.coroutines.launch

/**
 * Only persists the sleep minutes, and the caller does not wait for the write.
 */
private fun TtsController.loadTimer(minutes: Int) {
    scope.launch {
        settings.setTtsSleepMinutes(minutes)
    }
}
