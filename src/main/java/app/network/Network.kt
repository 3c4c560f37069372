package app.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The okhttp clients of the book server: [client] for the JSON calls and [streamClient], with a
 * longer read time, for chapter text, speech audio and source validation. Both keep the session
 * in [cookieJar].
 */
class Network(@JvmField val cookieJar: AppCookieJar) {
    @JvmField val client: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    @JvmField val streamClient: OkHttpClient = client.newBuilder()
        .readTimeout(120, TimeUnit.SECONDS)
        .build()
}
