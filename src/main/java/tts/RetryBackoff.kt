package tts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import support.longValueOf

private fun TtsController.startServerKey(request: Utterance) {
    scope.launch {
        try {
            // Each report carries the next sequence number; the server's answer becomes the new one.
            val last = longValueOf(reportSequence)
            // A negative value restarts at 1. For example, 5 sends 6.
            val next = last.coerceAtLeast(0L) + 1L
            // On failure the old value stays, so the next report reuses the same number.
            reportSequence = withContext(Dispatchers.IO) { sendServerProgress(request, next) }
        } catch (e: Exception) {
            // A failed report is ignored.
        }
    }
}
