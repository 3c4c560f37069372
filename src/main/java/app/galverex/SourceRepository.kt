/*
 * Manages book sources: it imports them from JSON or the server, runs keyword searches across
 * enabled sources, and loads chapter lists for a chosen hit. A single-source search parses the
 * source's stored rawJson for ruleSearch, builds the request from searchUrl, fetches with a
 * private OkHttp client and hands the page to ScrapeRules. The rule helpers and fetchBody are
 * internal so the counting, emitting and loading classes can share them. Most network and parse
 * failures come back as null or an empty map rather than as exceptions.
 */
package app.galverex

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.db.dao.SourceDao
import app.db.dao.SourceEntity
import app.search.BookSearchHit
import app.search.ScrapeRules
import app.search.SearchRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * 书源仓库：单源搜索、按源拉取章节列表以及通用的正文请求。
 */
class SourceRepository(
    internal val dao: SourceDao,
    private val remote: BookRepository,
) {
    // The names the import and book-plan jobs reach the DAO and the book store by.
    internal val db get() = dao
    internal val planStore get() = remote

    /** Imports a book-source file (an array, {"sources":[…]} or one source). */
    suspend fun importSources(rawJson: String) = BookSourceJsonImporter(this, rawJson).import()

    /** Takes the book sources the server keeps (GET /api/sources) into the local list, as a file import does. */
    suspend fun sync(): ImportResult {
        val api = remote.database
        // A failed status throws ApiException with the server's parsed detail or a status-code
        // message, so only a successful body reaches importSources. An IOException from execute is
        // not caught here and reaches the caller.
        val body = api.client.newCall(BookApiClient.buildGetRequest(api, "/api/sources")).execute().use {
            val text = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw ApiException(it.code, api.parseErrorDetail(text) ?: "同步书源失败（${it.code}）", "")
            text
        }
        return importSources(body)
    }

    /**
     * Searches every enabled local source for the keyword; [onResults] gets the hits found so far
     * after each source answers.
     */
    suspend fun searchInSource(keyword: String, onResults: (List<LocalSearchResult>) -> Unit): Int {
        val found = mutableListOf<LocalSearchResult>()
        // Sources answer from concurrent coroutines, so appends happen under the list's lock and
        // each callback gets a copy. With hits A then B, the caller sees [A] and then [A, B]. The
        // returned number counts sources searched, not hits.
        return ValidSourceCounter(this, keyword) { hit ->
            synchronized(found) { found += hit; onResults(found.toList()) }
        }()
    }

    // ── 搜索执行层 ───────────────────────────────────────────────────────

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * 解析并执行单源 ruleSearch。
     * 任一步失败（无规则、请求失败、响应为空或异常）都返回 null。
     */
    fun searchBooks(source: SourceEntity, keyword: String): List<BookSearchHit>? {
        return try {
            val root = Json.parseToJsonElement(source.rawJson).jsonObject
            // A source with no ruleSearch object or no bookList rule cannot be scraped, so it
            // yields null before any request is made.
            val ruleSearch = root["ruleSearch"] as? JsonObject ?: return null
            val bookListRule = getRuleString(ruleSearch, "bookList") ?: return null

            val search = SearchRequestBuilder.build(source.searchUrl, keyword) ?: return null
            val requestBuilder = Request.Builder().url(search.url)
            for ((name, value) in search.headers as Map<String, String>) {
                requestBuilder.header(name, value)
            }
            // Only an exact POST sends a form-encoded body, with an absent body sent as empty;
            // every other method goes out as GET.
            if (search.method == "POST") {
                val contentType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
                requestBuilder.method("POST", search.body.orEmpty().toRequestBody(contentType))
            } else {
                requestBuilder.method("GET", null)
            }

            val response = httpClient.newCall(requestBuilder.build()).execute()
            // The return inside use leaves searchBooks with null, and use still closes the
            // response.
            val body = response.use { if (!it.isSuccessful) return null; it.body?.string() } ?: return null

            // A checkKeyWord rule forces HTML parsing. Otherwise a bookList such as $.data means
            // JSON and div.list means HTML.
            val bodyType = if (getRuleString(ruleSearch, "checkKeyWord") != null) "html" else guessBodyType(bookListRule)

            // Missing field rules fall back to reading text for name and author and href for
            // bookUrl, and to empty rules for cover and last chapter.
            ScrapeRules.parseSearchResults(
                bodyType,
                bookListRule,
                getRuleString(ruleSearch, "name") ?: "text",
                getRuleString(ruleSearch, "author") ?: "text",
                getRuleString(ruleSearch, "bookUrl") ?: "href",
                getRuleString(ruleSearch, "coverUrl") ?: "",
                getRuleString(ruleSearch, "lastChapter") ?: "",
                body,
                search.url,
            ) as List<BookSearchHit>
        } catch (_: Exception) {
            // Bad rawJson, network errors and scraping errors all end here, so callers cannot tell
            // them apart.
            null
        }
    }

    /**
     * 在指定 source 内执行 bookUrl 拉取章节列表，存为本机书并返回其 id；找不到该源时返回 null。
     */
    suspend fun searchInSource(sourceId: String, hit: BookSearchHit): String? {
        // The source lookup and the chapter load each run on the IO dispatcher. An unknown
        // sourceId returns null without touching the network.
        val source = withContext(Dispatchers.IO) {
            dao.getById(sourceId)
        } ?: return null

        return withContext(Dispatchers.IO) {
            ChapterListLoader(source, this@SourceRepository, hit).load(this)
        }
    }

    internal fun fetchBody(url: String, headers: Map<String, String>): String? {
        return try {
            val builder = Request.Builder().url(url)
            for ((name, value) in headers) {
                builder.header(name, value)
            }
            val response = httpClient.newCall(builder.build()).execute()
            // A non-success status gives null just as a thrown error does, so callers only learn
            // whether text arrived.
            response.use { if (it.isSuccessful) it.body?.string() else null }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Leading spaces are trimmed first, so a rule written as two spaces then $.list still counts
     * as JSON.
     */
    internal fun guessBodyType(bookListRule: String): String =
        if (bookListRule.trim().startsWith("$")) "json" else "html"

    /**
     * Quoted strings are returned even when blank. Unquoted values such as 5 or true come back as
     * "5" or "true". Arrays, objects and a JSON null give null.
     */
    internal fun getRuleString(rule: JsonObject, key: String): String? =
        (rule[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let { if (it.isString || !it.content.isBlank()) it.content else null }

    /** header 可以是 JSON 对象，也可以是内容为 JSON 对象的字符串；其余情况返回空表。 */
    internal fun parseHeaders(rule: JsonObject): Map<String, String> {
        return try {
            val headerValue = rule["header"]
            when {
                // Values are read through jsonPrimitive, so 5 becomes "5". A nested object or
                // array value throws instead, and the catch then turns the whole header map empty.
                headerValue is JsonObject -> headerValue.entries.associate { it.key to it.value.jsonPrimitive.content }
                // A string is parsed only when it starts with a brace after trimming, such as a
                // header string holding {"Referer":"x"}; any other string gives no headers.
                headerValue is JsonPrimitive && headerValue.isString && headerValue.content.trim().startsWith("{") -> {
                    val parsed = Json.parseToJsonElement(headerValue.content)
                    parsed.jsonObject.entries.associate { it.key to it.value.jsonPrimitive.content }
                }
                else -> emptyMap()
            }
        } catch (_: Exception) {
            emptyMap()
        }
    }

}
