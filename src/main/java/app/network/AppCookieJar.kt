package app.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The cookies the book server sets, above all the `reader_session` login cookie. A cookie with the
 * same name, domain and path replaces the one held; expired ones are dropped.
 */
class AppCookieJar : CookieJar {
    private val held = mutableListOf<Cookie>()

    fun cookies(): List<Cookie> = synchronized(held) {
        held.removeAll { it.expiresAt < System.currentTimeMillis() }
        held.toList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(held) {
        for (cookie in cookies) {
            held.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            held.add(cookie)
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies().filter { it.matches(url) }
}
