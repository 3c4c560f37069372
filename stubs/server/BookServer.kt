// Stand-in for the user's own book server, written for this project to run the app and its tests
// against on this machine. It is NOT the real book server: it does the same jobs over the same wire
// formats (see shared/notes/api.md, section E) from its own small in-memory data, and it also serves
// the third-party book-source sites the app scrapes by itself (Sites.kt).
//
// Run: mvn -q test-compile exec:exec@server -Dport=8080 (README); main() takes the port
// (port: args[0], else env BOOK_SERVER_PORT, else 8080; binds 127.0.0.1.)
package stubs.server

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BookServer(port: Int = 0) {
    /** When false, POST /api/auth/register answers 403 and health reports registration off. */
    @Volatile var registrationOpen: Boolean = true

    /** When false, health reports auth off and calls without a session act as the seeded user "reader". */
    @Volatile var authEnabled: Boolean = true

    /** The newest release of the app, served by /api/app/latest and /api/app/download/<file> (Releases.kt). */
    @Volatile var release: Release = Release.of("1.1.0", 2, 1_790_000_000_000L)
    /** When false, /api/toggles reports online book search off and starting a search answers 403. */
    @Volatile var bookSearchEnabled: Boolean = true

    /** When false, the voice list is empty and audio answers 503. */
    @Volatile var ttsConfigured: Boolean = true

    /** Search and source-candidate tasks answer 404 once this many seconds have passed since they started. */
    @Volatile var taskTtlSeconds: Long = 600

    /** Each task finishes one source per poll, or per this many milliseconds, whichever comes first. */
    @Volatile var taskStepMillis: Long = 300

    /** Print one line per request to stdout (main() turns it on). */
    @Volatile var logRequests: Boolean = false

    /** Every request's method and path so far, in order (tests read which calls the app made). */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    private val api = Api(this)
    private val http: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "book-server").apply { isDaemon = true } }

    /** The bound port (known from construction on; port 0 picks a free one). */
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        http.createContext("/") { ex -> handle(ex) }
        http.executor = pool
    }

    fun start(): BookServer { http.start(); return this }

    fun stop() { http.stop(0); pool.shutdownNow() }

    /** Every session cookie handed out so far stops working (the next /api/books call gets 401). */
    fun expireSessions() = api.expireSessions()

    /** Every search and source-candidate task is gone (their polls get 404). */
    fun expireTasks() = api.expireTasks()

    /** Adds an account with an empty shelf; an admin here means later registrations need no admin setup. */
    fun addUser(username: String, password: String, admin: Boolean = false) { api.addUser(username, password, admin) }

    private fun handle(ex: HttpExchange) {
        val resp = try {
            val req = Req.of(ex)
            when (req.segments.firstOrNull()) {
                "api" -> api.route(req)
                "sites" -> Sites.route(req)
                null -> Resp(200, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>书库服务（本机替身）</title></head><body><h1>书库服务（本机替身）</h1><p>API: /api/health</p><p><a href=\"/sites/\">书源站点</a></p></body></html>".toByteArray())
                else -> errorResp(404, "接口不存在", "NOT_FOUND")
            }
        } catch (e: ApiError) {
            errorResp(e.status, e.message, e.code)
        } catch (e: Exception) {
            errorResp(500, "服务器内部错误：${e.message}", "INTERNAL")
        }
        try {
            requests += "${ex.requestMethod} ${ex.requestURI.path}"
            if (logRequests) println("${ex.requestMethod} ${ex.requestURI} -> ${resp.status}")
            ex.responseHeaders.add("Content-Type", resp.type)
            for ((k, v) in resp.headers) ex.responseHeaders.add(k, v)
            val noBody = ex.requestMethod == "HEAD" || resp.body.isEmpty()
            ex.sendResponseHeaders(resp.status, if (noBody) -1 else resp.body.size.toLong())
            if (!noBody) ex.responseBody.use { it.write(resp.body) }
        } finally {
            ex.close()
        }
    }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: System.getenv("BOOK_SERVER_PORT")?.toIntOrNull() ?: 8080
    val server = BookServer(port)
    server.logRequests = true
    server.start()
    println(server.baseUrl)
    println("seeded account: reader / reader123 · book sources: ${server.baseUrl}/sites/book-sources.json")
    Thread.currentThread().join()
}

// ── small HTTP plumbing ──────────────────────────────────────────────────────────────────────

internal class ApiError(val status: Int, override val message: String, val code: String) : Exception(message)

internal class Resp(val status: Int, val type: String, val body: ByteArray, val headers: List<Pair<String, String>> = emptyList())

internal fun jsonResp(body: JsonElement, status: Int = 200, headers: List<Pair<String, String>> = emptyList()) =
    Resp(status, "application/json; charset=utf-8", body.toString().toByteArray(), headers)

internal fun errorResp(status: Int, message: String, code: String) =
    jsonResp(buildJsonObject { put("error", message); put("code", code) }, status)

internal class Req(
    val method: String,
    val segments: List<String>,
    val query: Map<String, String>,
    private val headers: Headers,
    private val body: ByteArray,
) {
    /** Scheme and authority the client used, so pages and plans point back at the same host. */
    val base: String get() = "http://" + (headers.getFirst("Host") ?: "127.0.0.1")
    val text: String get() = String(body, Charsets.UTF_8)
    fun header(name: String): String? = headers.getFirst(name)

    /** Plain `a=b; c=d`, and also the RFC 2965 form (`$Version="1", a="b"`) some JDK clients send. */
    fun cookie(name: String): String? = headers["Cookie"].orEmpty().flatMap { it.split(';', ',') }
        .map { it.trim() }.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')?.trim('"')

    fun form(): Map<String, String> = parsePairs(text)

    fun json(): JsonObject = try {
        Json.parseToJsonElement(text.ifBlank { "{}" }) as? JsonObject
    } catch (e: Exception) {
        null
    } ?: throw ApiError(400, "请求格式错误", "BAD_REQUEST")

    companion object {
        fun of(ex: HttpExchange): Req {
            val uri = ex.requestURI
            val segments = (uri.rawPath ?: "/").split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            return Req(ex.requestMethod.uppercase(), segments, parsePairs(uri.rawQuery ?: ""), ex.requestHeaders,
                ex.requestBody.use { it.readBytes() })
        }

        private fun parsePairs(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }
}

private fun JsonObject.prim(k: String): JsonPrimitive? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }
internal fun JsonObject.str(k: String): String? = prim(k)?.content
internal fun JsonObject.need(k: String): String = str(k) ?: throw ApiError(400, "缺少字段 $k", "BAD_REQUEST")
internal fun JsonObject.long(k: String, d: Long = 0): Long = prim(k)?.let { it.longOrNull ?: it.doubleOrNull?.toLong() } ?: d
internal fun JsonObject.int(k: String, d: Int = 0): Int = long(k, d.toLong()).toInt()
internal fun JsonObject.double(k: String, d: Double): Double = prim(k)?.doubleOrNull ?: d
internal fun JsonObject.bool(k: String, d: Boolean = false): Boolean = prim(k)?.booleanOrNull ?: d
