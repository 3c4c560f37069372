/*
 * Sends the keyed report through the repository on Dispatchers.IO.
 */
package tts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TtsController.sendReport(key: String) = withContext(Dispatchers.IO) {
    repository.sendReport(key)
}
