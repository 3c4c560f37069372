/*
 * Suspend function object that, when invoked in any scope, saves its flag as the
 * stop-at-chapter-end TTS setting.
 */
package tts

import app.reader.settings.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BooleanStateUpdater(val settings: SettingsRepository, val value: Boolean, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.setTtsStopAtChapterEnd(value)
    }
}
