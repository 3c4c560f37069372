/*
 * Writes the offline-mode flag into the settings DataStore under its preference key; edit suspends
 * until the value is persisted.
 */
package app.tasks

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.ConnectionManager
import app.reader.settings.PreferenceKeys.offlineMode as OFFLINE_MODE_KEY
import app.reader.settings.dataStore

suspend fun CoroutineScope.SettingsFlushTask(connection: ConnectionManager, enabled: Boolean) {
    val settingsRepository = connection.settingsRepository
    settingsRepository.context.dataStore.edit { preferences ->
        preferences[OFFLINE_MODE_KEY] = enabled
    }
}
