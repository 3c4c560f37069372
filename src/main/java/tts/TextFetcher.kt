/*
 * Loads the text for a key from the repository on Dispatchers.IO.
 */
package tts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TtsController.fetchText(key: String) = withContext(Dispatchers.IO) {
    repository.loadText(key)
}
