package app.network

import app.reader.settings.SessionCookieFactory
import app.reader.settings.SettingsRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The cookies the book server sets, above all the `reader_session` login cookie. A cookie with the
 * same name, domain and path replaces the one held; expired ones are dropped. The session cookie
 * is kept in the settings store when the server sets it, and the first use of a new jar restores
 * it from there through [sessionCookies]; [clear] forgets it in both places.
 */
class AppCookieJar(
    private val sessionCookies: SessionCookieFactory,
    private val settings: SettingsRepository,
) : CookieJar {
    private val held = mutableListOf<Cookie>()
    private var restored = false

    fun cookies(): List<Cookie> = synchronized(held) {
        if (!restored) {
            restored = true
            @Suppress("UNCHECKED_CAST")
            held.addAll(sessionCookies.buildSessionCookies() as List<Cookie>)
        }
        held.removeAll { it.expiresAt < System.currentTimeMillis() }
        held.toList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        synchronized(held) {
            for (cookie in cookies) {
                held.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                held.add(cookie)
            }
        }
        val session = cookies.lastOrNull { it.name == SESSION } ?: return
        runBlocking { settings.saveSessionCookie(session) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies().filter { it.matches(url) }

    fun clear() {
        synchronized(held) {
            held.clear()
            restored = true
        }
        runBlocking { settings.clearSession() }
    }

    private companion object {
        const val SESSION = "reader_session"
    }
}
