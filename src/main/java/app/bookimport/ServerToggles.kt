package app.bookimport

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.api.dto.BookApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable

/** GET /api/toggles: the server's switches; bookSearch = its online book search is open. */
@Serializable
class ServerToggles(val bookSearch: Boolean = false)

private val bookSearchKey = booleanPreferencesKey("server_book_search")

/** The server's toggles, or null when they cannot be had (no connection, an error answer). */
internal fun fetchTogglesOrNull(api: BookApiClient): ServerToggles? = runCatching {
    api.client.newCall(api.buildGetRequest("/api/toggles")).execute().use { response ->
        if (response.isSuccessful) BookApiClient.json.decodeFromString(ServerToggles.serializer(), response.body!!.string()) else null
    }
}.getOrNull()

/** Keeps the toggles in the local settings store. */
internal suspend fun applyToggles(store: DataStore<Preferences>, toggles: ServerToggles) {
    store.edit { it[bookSearchKey] = toggles.bookSearch }
}

/** The kept online-search toggle (off until the server has said otherwise). */
internal fun bookSearchToggle(store: DataStore<Preferences>): Flow<Boolean> = store.data.map { it[bookSearchKey] ?: false }
