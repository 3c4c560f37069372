/*
 * Runs FontImportCoroutine for the uri on the IO dispatcher. A non-null name is written under
 * readerFontPath in the settings DataStore, and a null name ends the call without any write.
 */
package app.reader.ui

import android.net.Uri
import app.reader.settings.PreferenceKeys
import app.reader.settings.dataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.edit

// Imports the file behind the uri and stores the resulting name in the settings.
class UriResolver(private val repository: ReaderViewModel, private val uri: Uri, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = withContext(Dispatchers.IO) {
            (FontImportCoroutine(repository, uri, null) as suspend CoroutineScope.() -> String?)(this)
        } ?: return
        // Runs only after the IO block has returned, as a single DataStore edit transaction.
        repository.database.settings.context.dataStore.edit { settings ->
            settings[PreferenceKeys.readerFontPath] = name
        }
    }
}
