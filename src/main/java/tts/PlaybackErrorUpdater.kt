/*
 * Synthesizes server audio for an utterance in a controller coroutine, then plays it only while
 * the controller stays active and unpaused.
 */
package tts

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun TtsController.playServerKey(request: Utterance, voiceName: String) {
    scope.launch {
        try {
            val file = synthesizeServerAudio(currentIndex, request, voiceName)
            if (!stateFlow.value.active || paused) return@launch
            // Skip playback when the queue has moved on to another utterance meanwhile.
            if (queue.getOrNull(currentIndex) !== request) return@launch
            playServerAudio(file, request, voiceName)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other failures put the exception message, or a fixed fallback text when it is null,
            // into the state.
            stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, e.message ?: "服务端语音播放失败", 0f, null, null, 0, 0, false, null, false, 130809) }
        }
    }
}
