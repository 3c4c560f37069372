package tts

import kotlinx.coroutines.launch

/**
 * Only persists the voice, and the caller does not wait for the write.
 */
private fun TtsController.loadVoice(value: String) {
    scope.launch {
        settings.setTtsVoice(value)
    }
}
