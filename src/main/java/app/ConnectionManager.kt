package app

import android.content.Context
import app.api.dto.BookApiClient
import app.network.Network
import app.reader.settings.SettingsRepository
import app.reader.settings.dataStore
import config.ServerConfig

/**
 * The app's one container: built lazily by [com.valsanor.reader.ReaderApplication] and handed to
 * every screen. It holds the server client, the local cache, the settings and the read-aloud
 * controller; each is created once, on first use.
 */
class ConnectionManager(val context: Context) {
    // settings store (issue 5): one SettingsRepository under the names its callers use
    val settingsRepository by lazy { SettingsRepository(context) }
    val settings get() = settingsRepository
    val preferences get() = settingsRepository
    val dataStore get() = context.dataStore

    // api: the book server client, its okhttp clients and session cookie. The base URL is read
    // through serverConfig.address.source, which the server-address setting feeds.
    @JvmField val serverConfig = ServerConfig { settingsRepository.serverUrl.get() }
    @JvmField val network = Network()
    @JvmField val api = BookApiClient(serverConfig, network.client, network.streamClient)
    @JvmField val accountService = api
    val apiClient: BookApiClient get() = api
}
