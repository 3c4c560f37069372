/*
 * Opens the context's preferences DataStore and applies an empty edit, swallowing any exception
 * thrown along the way.
 */
package app.reader.settings

import android.content.Context
import androidx.datastore.preferences.core.edit

internal class ReaderSettingsLoader(
    private val context: Context,
) {
    suspend fun editPreferences() {
        // Failures are ignored
        runCatching {
            val dataStore = context.dataStore
            dataStore.edit { }
        }
    }
}
