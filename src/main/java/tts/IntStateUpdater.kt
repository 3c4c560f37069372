/*
 * Suspend function object that, when invoked, saves its stored minute count through settings as
 * the TTS sleep duration.
 */
package tts

import app.reader.settings.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IntStateUpdater(val settings: SettingsRepository, val minutes: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.setTtsSleepMinutes(minutes)
    }
}
