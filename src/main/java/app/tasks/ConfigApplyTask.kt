/*
 * Stores the selected theme's enum name in the settings DataStore under the theme key; edit
 * suspends until the change is persisted.
 */
package app.tasks

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.ConnectionManager
import app.reader.settings.PreferenceKeys.appTheme as APP_THEME_KEY
import app.reader.settings.dataStore
import theme.AppTheme

suspend fun CoroutineScope.ConfigApplyTask(connection: ConnectionManager, config: AppTheme) {
    val settingsRepository = connection.settingsRepository
    settingsRepository.context.dataStore.edit { preferences ->
        preferences[APP_THEME_KEY] = config.name
    }
}
