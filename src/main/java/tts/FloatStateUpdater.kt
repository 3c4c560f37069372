/*
 * Suspend function object that, when invoked, writes its stored value through settings as the TTS
 * rate.
 */
package tts

import app.reader.settings.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FloatStateUpdater(val settings: SettingsRepository, val value: Float, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.setTtsRate(value)
    }
}
