/*
 * Suspend function object that, when invoked, saves its stored string through settings as the
 * selected TTS voice.
 */
package tts

import app.reader.settings.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StringStateUpdater(val settings: SettingsRepository, val value: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.setTtsVoice(value)
    }
}
