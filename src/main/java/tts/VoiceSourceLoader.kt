/*
 * Loads a voice source on Dispatchers.IO, requesting high quality only when the option's type is
 * 1.
 */
package tts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.VoiceOption

internal suspend fun TtsController.loadVoiceSource(key: String, index: Int, option: VoiceOption) = withContext(Dispatchers.IO) {
    val useHighQuality = option.type == 1
    repository.loadVoiceSource(true, key, index, useHighQuality)
}
