package app

import android.content.Context
import androidx.room.Room
import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.galverex.BookRepository
import app.galverex.BookmarkRepository
import app.galverex.SourceRepository
import app.network.AppCookieJar
import app.network.Network
import app.reader.settings.SessionCookieFactory
import app.reader.settings.SettingsRepository
import app.reader.settings.dataStore
import com.valsanor.reader.data.db.AppDatabase
import config.ServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import network.ConnectionState
import tts.TtsController

/**
 * The app's one container: built lazily by [com.valsanor.reader.ReaderApplication] and handed to
 * every screen. It holds the server client, the local cache, the settings and the read-aloud
 * controller; each is created once, on first use.
 */
class ConnectionManager(@JvmField val context: Context) {
    // settings store: one SettingsRepository under the names its callers use
    val settingsRepository by lazy { SettingsRepository(context) }
    val settings get() = settingsRepository
    val preferences get() = settingsRepository
    val dataStore get() = context.dataStore

    // api: the book server client, its okhttp clients and session cookie. The base URL is read
    // through serverConfig.address.source, which the server-address setting feeds.
    @JvmField val serverConfig = ServerConfig { settingsRepository.serverUrl.get() }
    @JvmField val network = Network(AppCookieJar(SessionCookieFactory(context, serverConfig)))
    @JvmField val api = BookApiClient(serverConfig, network.client, network.streamClient)
    @JvmField val accountService = api
    val apiClient: BookApiClient get() = api

    // account: a new server address is stored at once; the session ends in the cookie
    // jar and in the settings store together
    fun setServerAddress(address: String) {
        runBlocking { settingsRepository.setServerUrl(address) }
    }

    fun clearSession() {
        network.cookieJar.clear()
        runBlocking { settingsRepository.clearSession() }
    }

    // settings screen (ServerConnectTask): the address in use is the stored one, so switching
    // stores it; saveServer writes it again off the main thread; refresh checks the server and
    // keeps what it found in [state], which the screen's task bar shows
    @JvmField val state = ConnectionState()

    fun switchServer(address: String) = setServerAddress(address)

    suspend fun saveServer() = settingsRepository.setServerUrl(serverConfig.address.current())

    suspend fun refresh() {
        state.address = serverConfig.address.current()
        val health = try {
            withContext(Dispatchers.IO) { api.getHealth() }
        } catch (e: Exception) {
            state.reachable = false
            throw e
        }
        state.reachable = health.ok
        if (!health.ok) throw ApiException(200, "服务器检查失败", "")
    }

    // local cache: `reader-cache.db` (version 10), built once with the migrations
    // AppDatabase declares; its getters hand out the DAOs
    val daoHolder: AppDatabase by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, "reader-cache.db")
            .addMigrations(
                AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
            )
            .build()
    }

    // repositories: the server and the cache joined; one BookRepository serves the
    // reader's and the shelf's names for it
    val bookRepository by lazy {
        BookRepository(
            api, daoHolder.cachedChapterDao, daoHolder.bookDao, daoHolder.readingProgressDao,
            daoHolder.directPlanDao, daoHolder.galveRexDao,
        )
    }
    val repository get() = bookRepository
    val chapterStore get() = bookRepository
    val readerRepository get() = bookRepository
    val sourceRepository by lazy { SourceRepository(daoHolder.localSourceDao, bookRepository) }
    val bookmarkRepository by lazy { BookmarkRepository(daoHolder) }
    val recordRepository get() = bookmarkRepository

    // read aloud: one controller under the names its callers use
    val tts by lazy { TtsController(context, api, bookRepository, settingsRepository) }
    val ttsController get() = tts
    val speech get() = tts
}
