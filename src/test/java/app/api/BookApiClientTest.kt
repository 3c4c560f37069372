/*
 * Calls the API client of the app's shared ConnectionManager against a local BookServer, with the
 * container's address source pointed at that server before each test. Some calls use the client's
 * own methods. Others build a raw OkHttp request with the client's builders, run it on the
 * client's OkHttpClient and decode the body with its Json codec, to check that the DTOs decode.
 * The error test also serves hand-made bodies from a JDK HttpServer and calls a closed port, to
 * pin the exception type, status, message and code each kind of failure maps to.
 */
package app.api

import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import app.api.dto.AlternateChapterDto
import app.api.dto.AlternateChapterRequest
import app.api.dto.AlternateChapterResponse
import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.BookDto
import app.api.dto.BookSearchCandidateDto
import app.api.dto.BookSearchRequest
import app.api.dto.BookSearchStartedResponse
import app.api.dto.BookSearchTaskDto
import app.api.dto.ChapterRefDto
import app.api.dto.ChaptersResponse
import app.api.dto.ImportBody
import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException
import com.sun.net.httpserver.HttpServer
import com.valsanor.reader.ReaderApplication
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BookServer

/** The book server client as the container builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookApiClientTest {
    /**
     * A new instance, and so a new started server, for each test; tearDown stops it.
     */
    private val server = BookServer().start()
    private lateinit var container: ConnectionManager
    private val api get() = container.api

    @Before fun setUp() {
        // The application-wide container, so these calls share the app's OkHttp client, cookie jar
        // and codec.
        container = ApplicationProvider.getApplicationContext<ReaderApplication>().dependencies.value
        // Later assignments in errorContract redirect the calls that follow, so the source is read
        // each time a request is built.
        container.serverConfig.address.source = { server.baseUrl + "/" }
    }

    @After fun tearDown() = server.stop()

    @Test fun loginSetsTheSessionCookieThatTheSessionCallSends() {
        // Before login, the session call answers with authenticated = false rather than throwing.
        assertFalse(api.checkSession().authenticated)
        api.login("  reader ", "reader123")
        assertTrue(container.network.cookieJar.cookies().any { it.name == "reader_session" })
        val session = api.getSession()
        assertTrue(session.authenticated)
        assertEquals("reader", session.username)
    }

    @Test fun shelfTocChapterSearchAndAlternatesDecode() {
        api.login("reader", "reader123")
        // BookServer's shelf holds three books for this account.
        val shelf = get("/api/books", ListSerializer(BookDto.Companion.serializer())) as List<*>
        assertEquals(3, shelf.size)
        // isOnline is an Int flag; 1 marks the book whose chapters the server can fetch.
        val book = shelf.map { it as BookDto }.first { it.isOnline == 1 }
        val toc = get("/api/books/${book.id}/chapters", ChaptersResponse.Companion.serializer()) as ChaptersResponse
        assertEquals(book.chapterCount, toc.count)
        val first = toc.chapters[0] as ChapterRefDto
        // Index 0 in fetchChapter matches the TOC's first entry, so the two titles must agree.
        val chapter = api.fetchChapter(book.id, 0)
        assertEquals(first.title, chapter.title)
        assertTrue(chapter.content.length > 100)

        // requests with defaults left out (B and A dialects), answers with lists, doubles and nulls
        val started = post("/api/books/search", BookSearchRequest(book.title, ""), BookSearchRequest.Companion.serializer(),
            BookSearchStartedResponse.Companion.serializer()) as BookSearchStartedResponse
        // Polls with no pause until total is known and done has reached it. With total = 3 the
        // loop stops at done = 3; total = 0 keeps it polling.
        var task: BookSearchTaskDto
        do task = get("/api/books/search/${started.taskId}", BookSearchTaskDto.Companion.serializer()) as BookSearchTaskDto
        while (!task.done.let { task.total > 0 && it >= task.total })
        val hit = task.candidates.map { it as BookSearchCandidateDto }.first { it.title == book.title }
        assertTrue(hit.score > 0.0 && hit.url.isNotEmpty())
        // Asks for other sources' text of the first chapter, by its title and index.
        val alternates = post("/api/books/${book.id}/alternate-chapter", AlternateChapterRequest(first.title, 0),
            AlternateChapterRequest.Companion.serializer(), AlternateChapterResponse.Companion.serializer()) as AlternateChapterResponse
        val alternate = alternates.results[0] as AlternateChapterDto
        assertEquals(first.title, alternate.chapterTitle)
        // Either the content is empty and the word count is zero, or both are positive.
        assertEquals(alternate.content.length > 0, alternate.words > 0)
    }

    @Test fun errorContract() {
        // 401, and a server {error, code} body
        server.expireSessions()
        assertThrows<UnauthorizedException> { api.getProgress("bk1") }
        val wrong = assertThrows<ApiException> { api.login("reader", "nope") }
        // The message and code come from the server's JSON error body; the status from the HTTP
        // answer.
        assertEquals(listOf(400, "用户名或密码错误", "INVALID_CREDENTIALS"), listOf(wrong.statusCode, wrong.serverMessage, wrong.code))
        server.registrationOpen = false
        assertEquals(403, assertThrows<ApiException> { api.register("newbie", "secret123") }.statusCode)

        // bodies the stand-in never sends: an error without JSON, an unparseable success, a Cloudflare Access page
        val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Picks the answer by request path: health gets 200 with HTML, session gets a plain 500,
        // and every other path gets a 401 HTML sign-in page.
        other.createContext("/") { ex ->
            val (status, type, body) = when (ex.requestURI.path) {
                "/api/health" -> Triple(200, "application/json", "<html>not json</html>")
                "/api/auth/session" -> Triple(500, "text/plain", "boom")
                else -> Triple(401, "text/html; charset=utf-8", "<title>Sign in ・ Cloudflare Access</title>")
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", type)
            // The body length is sent in advance, so the response is not chunked.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        other.start()
        try {
            container.serverConfig.address.source = { "http://127.0.0.1:${other.address.port}" }
            val unparseable = assertThrows<ApiException> { api.getHealth() }
            // A 200 whose body is not JSON still throws, with a fixed message and an empty code.
            assertEquals(listOf(200, "服务器返回了无法解析的数据", ""), listOf(unparseable.statusCode, unparseable.serverMessage, unparseable.code))
            val plain = assertThrows<ApiException> { api.getSession() }
            // A non-JSON error body gives a message that carries the status code, here 500.
            assertEquals(listOf(500, "请求失败（500）", ""), listOf(plain.statusCode, plain.serverMessage, plain.code))
            val access = assertThrows<ApiException> { api.fetchChapter("bk1", 0) }
            // The 401 HTML page's title text reaches serverMessage.
            assertTrue(access.serverMessage.contains("Cloudflare Access"))
        } finally {
            // 0 means stop at once, without waiting for exchanges to finish.
            other.stop(0)
        }

        // a refused connection
        val closedPort = ServerSocket(0).use { it.localPort }
        container.serverConfig.address.source = { "http://127.0.0.1:$closedPort" }
        assertThrows<NetworkException> { api.serverInfo() }
    }

    private fun get(path: String, serializer: KSerializer<*>): Any? =
        decode(BookApiClient.buildGetRequest(api, path), serializer)

    /**
     * The unchecked cast lets one helper encode any request type. The encoded JSON string is then
     * wrapped in ImportBody before buildPostRequest gets it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun post(path: String, body: Any, bodySerializer: KSerializer<*>, serializer: KSerializer<*>): Any? =
        decode(api.buildPostRequest(path, ImportBody(api.codec.encodeToString(bodySerializer as KSerializer<Any>, body), 2)), serializer)

    /**
     * Asserts 200 before decoding, so a failing call shows its status, not a parse error; use
     * closes the response.
     */
    private fun decode(request: Request, serializer: KSerializer<*>): Any? =
        api.client.newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            api.codec.decodeFromString(serializer, response.body!!.string())
        }

    /**
     * Reified, so the caller names the expected exception as a type argument and gets it back
     * typed.
     */
    private inline fun <reified T : Throwable> assertThrows(noinline block: () -> Unit): T =
        org.junit.Assert.assertThrows(T::class.java, block)
}
