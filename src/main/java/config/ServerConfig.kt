package config

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The server's base URL as the server-address setting holds it. [address] is read anew for every
 * request, so a changed setting takes effect at once; the container sets where it comes from.
 */
class ServerConfig(@Volatile var address: () -> String) {
    @JvmField val baseUrl = BaseUrl()

    inner class BaseUrl {
        fun value(): String = address()
    }

    /** The host of the base URL ("" when it is not a URL): the session cookie's domain. */
    fun b(): String = address().trim().toHttpUrlOrNull()?.host ?: ""
}
