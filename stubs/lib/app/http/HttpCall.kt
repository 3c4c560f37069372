package app.http

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** okhttp's RealCall under a made-up name: one call of [request] on [client]. */
class HttpCall(private val client: OkHttpClient, private val request: Request) {
    @Throws(IOException::class)
    fun execute(): Response = client.newCall(request).execute()
}
