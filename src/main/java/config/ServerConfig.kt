package config

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The server's base URL as the server-address setting holds it. It is read anew for every request
 * through [Address.source], so a changed setting takes effect at once; the container sets where it
 * comes from.
 */
class ServerConfig(source: () -> String) {
    @JvmField val address = Address(source)
    @JvmField val baseUrl = address

    /** The host of the base URL ("" when it is not a URL): the session cookie's domain. */
    fun b(): String = address.current().trim().toHttpUrlOrNull()?.host ?: ""

    class Address(@Volatile var source: () -> String) {
        fun current(): String = source()
        fun value(): String = current()
    }
}
