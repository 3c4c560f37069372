package app.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The server address as it is stored: trimmed, with a scheme, without a trailing '/'. An address
 * without a scheme is taken as HTTPS, except a LAN one (localhost, `.local`, a private or loopback
 * IPv4 address), which is plain HTTP. Null when the input is blank or not an http(s) URL.
 */
fun normalizeServerAddress(input: String): String? {
    val text = input.trim()
    if (text.isEmpty()) return null
    val withScheme = if ("://" in text) text else {
        val host = text.substringBefore('/').substringBefore(':').lowercase()
        (if (isLanHost(host)) "http://" else "https://") + text
    }
    val url = withScheme.toHttpUrlOrNull() ?: return null
    return url.toString().trimEnd('/')
}

private fun isLanHost(host: String): Boolean {
    if (host == "localhost" || host.endsWith(".local")) return true
    val parts = host.split('.').map { it.toIntOrNull() ?: return false }
    if (parts.size != 4 || parts.any { it !in 0..255 }) return false
    val (a, b) = parts
    return a == 10 || a == 127 || (a == 192 && b == 168) || (a == 172 && b in 16..31)
}
