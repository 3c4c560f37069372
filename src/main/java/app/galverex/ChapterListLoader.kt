/*
 * Builds and stores a reading plan for one book from a source's table-of-contents and content
 * rules. load reads the source's raw JSON rules, fetches the book page and extracts chapters with
 * ScrapeRules. It then saves, through the repository's planStore, a table of contents, a
 * GalveRexEntity plan and one cached-chapter row per chapter. It returns the generated id, or null
 * when a rule is missing, no chapters are found or any step throws.
 */
package app.galverex

import app.db.dao.GalveRexEntity
import app.db.dao.CachedChapterEntity
import app.db.dao.ChapterMeta
import app.db.dao.SourceEntity
import app.search.BookSearchHit
import app.search.ChapterEntry
import app.search.ScrapeRules
import app.search.SearchRequestBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

internal class ChapterListLoader(
    private val source: SourceEntity,
    private val repository: SourceRepository,
    private val sourceParams: BookSearchHit,
) {
    suspend fun load(scope: CoroutineScope): String? {
        val planStore = repository.planStore
        // Any failure while reading rules, fetching or saving yields no plan.
        return try {
            val rules = Json.parseToJsonElement(source.rawJson).jsonObject
            val toc = rules["ruleToc"] as? JsonObject ?: return null
            val content = rules["ruleContent"] as? JsonObject ?: return null

            // Every rule here is required. The chapter name falls back from "ruleChapterName" to
            // "chapterName", and a blank content rule also ends the load.
            val chapterList = repository.getRuleString(toc, "chapterList") ?: return null
            val chapterName = repository.getRuleString(toc, "ruleChapterName")
                ?: repository.getRuleString(toc, "chapterName")
                ?: return null
            val chapterUrl = repository.getRuleString(toc, "chapterUrl") ?: return null
            val contentRule = repository.getRuleString(content, "content") ?: return null
            if (contentRule.isBlank()) return null

            val headers = repository.parseHeaders(rules)
            // A leading "-" on the chapter list rule means the list comes in reverse order.
            var isReversed = false
            var rawRule = chapterList
            if (rawRule.trim().startsWith("-")) {
                isReversed = true
                rawRule = rawRule.trim().removePrefix("-")
            }

            val request = SearchRequestBuilder.build(sourceParams.bookUrl, "")
            // The built request is used only as a gate: a book URL that yields no request still
            // proceeds when it starts with "http".
            if (request == null && !sourceParams.bookUrl.startsWith("http")) {
                return null
            }

            val body = repository.fetchBody(sourceParams.bookUrl, headers) ?: return null
            var chapters = ScrapeRules.parseChapterList(
                repository.guessBodyType(rawRule),
                rawRule,
                chapterName,
                chapterUrl,
                body,
                sourceParams.bookUrl,
            ) as List<ChapterEntry>
            // Reversal happens before the empty check and before indexes are assigned, so index 0
            // is the first chapter in the final order.
            if (isReversed) chapters = chapters.reversed()
            if (chapters.isEmpty()) return null

            val contentType = repository.guessBodyType(contentRule)
            // The book URL's hash is read as an unsigned 32-bit value, so a hashCode of -1 becomes
            // 4294967295 and the id never carries a minus sign from the hash.
            val tocId = "loc:${source.sourceId}:${sourceParams.bookUrl.hashCode().toLong() and 0xFFFFFFFFL}"
            val now = System.currentTimeMillis()

            val metas = chapters.mapIndexed { index, chapter ->
                ChapterMeta(tocId, index, chapter.name, true, 0)
            }
            // The table of contents, plan and cached chapters are saved in that order, each on the
            // IO dispatcher, and all three share tocId.
            withContext(Dispatchers.IO) {
                planStore.saveToc(tocId, sourceParams.name, sourceParams.author, source.name, metas)
            }

            val headersJson = JSONObject(headers).toString()
            val plan = GalveRexEntity(
                tocId,
                sourceParams.bookUrl,
                repository.guessBodyType(rawRule),
                rawRule,
                chapterName,
                chapterUrl,
                contentRule,
                contentType,
                headersJson,
                now,
            )
            withContext(Dispatchers.IO) {
                planStore.savePlan(plan)
            }

            val cached = chapters.mapIndexed { index, chapter ->
                CachedChapterEntity(tocId, index, chapter.url, contentType, contentRule, headersJson, now)
            }
            withContext(Dispatchers.IO) {
                planStore.saveCachedChapters(cached)
            }

            tocId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
