/*
 * Resolves a download plan for one chapter and, when the plan is direct, fetches the chapter page
 * itself and scrapes its text. The plan comes from the local plan cache first; on a miss it is
 * requested from the API, and direct plans are written back with their headers as JSON and the
 * current time. The plan's URL and headers drive a blocking OkHttp call, whose body is decoded
 * using the Content-Type header and handed to ScrapeRules with the plan's kind and rule.
 */
package app.galverex

import app.api.dto.ChapterContentDto
import app.api.dto.DirectPlanResponse
import app.db.dao.CachedChapterEntity
import app.db.dao.insertAll
import app.db.dao.loadDirectPlan
import app.search.ResponseDecoder
import app.search.ScrapeRules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.Request

internal class FetchDirectPlan(
    private val repository: BookRepository,
    private val bookId: String,
    private val chapterIndex: Int,
) {
    // Any failure while resolving or downloading the plan yields null.
    suspend operator fun invoke(): ChapterContentDto? = withContext(Dispatchers.IO) {
        try {
            // A cached row, when found, is used as is and the API is not called.
            val cachedPlan = repository.planDao.loadDirectPlan(bookId, chapterIndex)
            val plan = if (cachedPlan != null) {
                DirectPlanResponse(
                    cachedPlan.url,
                    cachedPlan.kind,
                    cachedPlan.rule,
                    BookRepository.parseMap(cachedPlan.headersJson),
                )
            } else {
                repository.api.fetchPlan(bookId, chapterIndex).also { fetched ->
                    // Remember direct plans so later requests skip the API.
                    if (fetched.direct) {
                        // Headers are stored as JSON text; the cache branch above turns them back
                        // into a map with parseMap.
                        val headersJson = Json.encodeToString(BookRepository.headersSerializer, fetched.headers)
                        repository.planDao.insertAll(
                            listOf(
                                CachedChapterEntity(
                                    bookId,
                                    chapterIndex,
                                    fetched.url,
                                    fetched.kind,
                                    fetched.rule,
                                    headersJson,
                                    System.currentTimeMillis(),
                                )
                            )
                        )
                    }
                }
            }
            // A plan that is not direct gives null, so the caller must get the content another
            // way, as PrefetchChapters does with fetchChapter.
            if (!plan.direct) return@withContext null
            val requestBuilder = Request.Builder().url(plan.url)
            for ((name, value) in plan.headers) {
                requestBuilder.addHeader(name, value)
            }
            // execute() blocks, which is why the body runs on Dispatchers.IO; use closes the
            // response on every path, including the early null returns.
            BookRepository.httpClient.newCall(requestBuilder.build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                val body = response.body ?: return@use null
                val bytes = body.bytes()
                val text = ScrapeRules.extractContent(
                    plan.kind,
                    plan.rule,
                    ResponseDecoder.decode(bytes, response.header("Content-Type")),
                ) ?: return@use null
                // Blank scraped text counts as a miss, so this path never returns an empty
                // chapter.
                if (text.isBlank()) null else ChapterContentDto(chapterIndex, "", text)
            }
        } catch (e: Throwable) {
            null
        }
    }
}
