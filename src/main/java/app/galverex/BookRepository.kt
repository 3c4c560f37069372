/*
 * Gathers a book reader's data access behind one repository: the server client, several DAOs and
 * one shared OkHttp client. Most public suspend functions build a job object with this repository
 * and the call's arguments, then invoke it, so the jobs reach the client and DAOs through the
 * alias getters. Shelf writes merge server or local data with any stored row so that sort order
 * and sync timestamps survive. Plain GETs to third-party pages go through the shared client and a
 * response decoder. The chapter cache is held to 500 rows by count, and the top-level functions at
 * the end run shelf and progress jobs the same way.
 */
package app.galverex

import app.api.dto.AlternateChapterDto
import app.api.dto.BookApiClient
import app.api.dto.BookDto
import app.api.dto.ChapterContentDto
import app.api.dto.ChapterRefDto
import app.db.dao.BookMeta
import app.db.dao.ChapterMeta
import android.os.CancellationSignal
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.dao.insertAll
import app.db.dao.loadAllBooks
import app.db.dao.replaceChapters
import app.db.dao.upsert
import com.valsanor.reader.data.db.AppDatabase_Impl
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The constructor property named database holds the BookApiClient, not a database; the DAOs are
 * the other five properties.
 */
class BookRepository(
    // === 网络 ===
    @JvmField val database: BookApiClient,
    // === 持久化 ===
    internal val dao: app.db.dao.ChapterCallDispatcher,
    internal val metaDao: app.db.dao.BookDao,
    internal val progressDao: app.db.dao.ReaderProgressRepository,
    internal val planDao: app.db.dao.ChapterSlots,
    internal val galveRexDao: app.db.dao.CompositeAdapter
) {
    private val inFlight = ConcurrentHashMap<String, Any>()

    // The names the job classes reach the client and the DAOs by.
    internal val api get() = database
    /**
     * Each alias is a getter over a constructor property, so every name returns the same instance:
     * two names for the client, two for metaDao, four for dao, and one for planDao.
     */
    internal val apiClient get() = database
    internal val bookDao get() = metaDao
    internal val bookMetaDao get() = metaDao
    internal val chapterCacheDao get() = dao
    internal val cachedChapterDao get() = dao
    internal val chapterStateDao get() = dao
    internal val chapterDao get() = dao
    internal val cachedBookDao get() = planDao

    /** Per book, the last local progress seq handed out (seeded from the stored row). */
    internal val inGaugeInFlightSeq = ConcurrentHashMap<String, AtomicLong>()

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    internal val dayMillis = 24 * 60 * 60 * 1000L

    // =========================================================
    // The jobs, under the names the reader and shelf call them by
    // =========================================================

    suspend fun refreshBook(bookId: String) {
        // The detail fetch runs and completes before the chapter list fetch starts, and a failure
        // in the first stops the second.
        FetchBookDetail(this, bookId).fetch()
        ChapterListFetcher(this, bookId)()
    }
    suspend fun getCachedBook(bookId: String) = LoadBookMeta(this, bookId)()
    suspend fun getCachedChapters(bookId: String) = LoadChapterList(this, bookId)()
    suspend fun syncCachedChapters(bookId: String) = GalveRexSyncTask(this, bookId)()
    suspend fun getProgress(bookId: String) = GalveRexSummaryLoader(this, bookId)()
    suspend fun saveProgress(bookId: String, chapter: Int, page: Int, offset: Int, revision: Long) =
        syncProgress(bookId, chapter, page, offset, revision)
    /**
     * The chapter's text: the cached copy, else the server's (then cached). [direct] (端侧直取 on an
     * online book): an uncached chapter is first fetched from the source site by its direct plan and
     * cached, falling back to the server (PrefetchChapters).
     */
    suspend fun getChapterContent(bookId: String, chapterIndex: Int, direct: Boolean = false): String {
        // The call's arguments are derived from the chapter index: for chapterIndex 5 the call
        // passes chapterCount 6, lookahead 1 and startIndex 4, with no callback and both
        // forceRefresh and includeRemote true; it finishes before the load below begins.
        if (direct) prefetchChapters(chapterIndex + 1, 1, bookId, chapterIndex - 1, null, true, true)
        // ChapterLoader is given true for both fromCache and forceRefresh, and only the content
        // field of its result is returned.
        return ChapterLoader(true, this, bookId, chapterIndex, true)().content
    }
    suspend fun fetchChapter(fromCache: Boolean, bookId: String, chapterIndex: Int, forceRefresh: Boolean) =
        ChapterLoader(fromCache, this, bookId, chapterIndex, forceRefresh)()
    suspend fun prefetchChapters(
        chapterCount: Int, lookahead: Int, bookId: String, startIndex: Int,
        callback: ((Int) -> Unit)?, forceRefresh: Boolean, includeRemote: Boolean,
    ) = PrefetchChapters(chapterCount, lookahead, this, bookId, startIndex, callback, forceRefresh, includeRemote)()
    suspend fun cachedChapterCount(bookId: String) = CachedChapterCountQuery(this, bookId)()
    suspend fun loadCachedChapters(bookId: String) = CachedChapterListQuery(this, bookId)()
    suspend fun clearCachedBook(bookId: String) = CachedBooksClearer(this, bookId)()
    suspend fun deleteCachedChapters(bookId: String) = CachedChaptersDeleter(this, bookId)()
    /** An alternate text stored as the chapter's cached copy, tagged with where it came from. */
    suspend fun replaceReadPlan(bookId: String, chapterIndex: Int, title: String, content: String, online: Boolean, sourceFrom: String) =
        GalveRexInsertTask(this, bookId, chapterIndex, title, content, online, sourceFrom)()
    /** Other sources' versions of one chapter (POST …/alternate-chapter). */
    suspend fun searchChapterCandidates(bookId: String, chapterIndex: Int, chapterTitle: String): List<AlternateChapterDto> {
        // The job object is cast to a suspend lambda so withContext can run it on the IO
        // dispatcher and return its list directly.
        @Suppress("UNCHECKED_CAST")
        val job = AlternateChapterCoroutine(this, bookId, chapterIndex, chapterTitle, null) as suspend CoroutineScope.() -> List<AlternateChapterDto>
        return withContext(Dispatchers.IO, job)
    }
    suspend fun loadRemoteCatalog(bookId: String, chapterIndex: Int, chapterTitle: String) =
        searchChapterCandidates(bookId, chapterIndex, chapterTitle)

    /** A book from a local source: its shelf row (kept in place if stored) and its chapter list. */
    suspend fun saveToc(bookId: String, title: String, author: String, sourceName: String, chapters: List<ChapterMeta>) {
        val now = System.currentTimeMillis()
        // The stored row is read first so that a re-saved local book keeps its reading progress,
        // sort position and refreshedAt; a new book gets progress 0/0, sortOrder Int.MAX_VALUE and
        // refreshedAt 0.
        val existing = metaDao.loadBook(bookId)
        metaDao.upsert(
            BookMeta(
                bookId, title, author, sourceName, false, chapters.size, existing?.progressChapter ?: 0,
                existing?.progressPage ?: 0, existing?.sortOrder ?: Int.MAX_VALUE, now, existing?.refreshedAt ?: 0, now,
            )
        )
        // The chapter list is replaced only after the shelf row is written, and with the full list
        // given, so chapters.size in the row matches it.
        metaDao.replaceChapters(bookId, chapters)
    }
    suspend fun saveCachedChapters(plans: List<app.db.dao.CachedChapterEntity>) = planDao.insertAll(plans)

    // =========================================================
    // 阅读进度
    // =========================================================

    // Its callers hand it a fetched chapter to cache: the text goes to cached_chapters.
    suspend fun updateProgress(bookId: String, chapterIndex: Int, content: ChapterContentDto, force: Boolean) {
        saveChapter(bookId, chapterIndex, content, force)
    }

    /**
     * Runs the block on the IO dispatcher and hands back its result, suspending the caller until
     * it returns.
     */
    internal suspend fun <T> suspendRoom(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    internal companion object {
        /**
         * Serializer for a flat JSON object of string keys to string values, the shape of a plan's
         * stored headers.
         */
        val headersSerializer = MapSerializer(String.serializer(), String.serializer())

        /**
         * 6 × 3,600,000 = 21,600,000 ms; the line below is 3,600,000 ms, one hour.
         */
        const val sixHoursMillis = 6 * 60 * 60 * 1000L
        val oneHourMillis = 1 * 60 * 60 * 1000L

        /** A third-party page's text (GET with the plan's headers), as the probes read it. */
        @JvmStatic fun fetchHtml(repository: BookRepository, url: String, headers: Map<String, String>) =
            repository.httpGetText(url, headers)

        /**
         * Malformed JSON, or a JSON value that is not an object of strings, yields an empty map
         * instead of throwing, so a bad stored header string just means no extra headers.
         */
        fun parseMap(json: String): Map<String, String> {
            return runCatching {
                Json.decodeFromString(headersSerializer, json)
            }.getOrElse { emptyMap() }
        }

        /**
         * Built once in the companion object and shared by every repository instance: 10 s to
         * connect, 20 s per read, 30 s per write.
         */
        val httpClient = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()
    }

    /**
     * Not a suspend function: execute() blocks the calling thread, so callers must already be off
     * the main thread.
     */
    internal fun httpGetText(url: String, headers: Map<String, String> = emptyMap()): String {
        val requestBuilder = Request.Builder().url(url)
        // addHeader appends rather than replaces, so a key already present on the request is sent
        // twice.
        headers.forEach { (k, v) ->
            requestBuilder.addHeader(k, v)
        }
        // use closes the response on every path, including the IOException thrown for a non-2xx
        // status such as 404, which carries the message "HTTP 404".
        val response = httpClient.newCall(requestBuilder.build()).execute()
        return response.use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
            // A missing body becomes zero bytes; the bytes and the Content-Type header, which may
            // be null, go to the decoder to pick the text encoding.
            val bytes = resp.body?.bytes() ?: ByteArray(0)
            val contentType = resp.header("Content-Type")
            app.search.ResponseDecoder.decode(bytes, contentType)
        }
    }

    // =========================================================
    // 书本元数据同步
    // =========================================================

    internal suspend fun syncBookMeta(bookDto: BookDto) {
        val now = System.currentTimeMillis()
        val existing = metaDao.loadBook(bookDto.id)
        // A book already on the shelf keeps its position; a new one gets Int.MAX_VALUE, a value no
        // index from reorderBookMetas reaches.
        val position = existing?.sortOrder ?: Int.MAX_VALUE
        val merged = bookDto.toMetaEntity(existing, position, now)
        metaDao.upsert(merged)
    }

    internal suspend fun reorderBookMetas(ordered: List<BookDto>) {
        val now = System.currentTimeMillis()
        val rows: List<BookMeta> = metaDao.loadAllBooks()
        val existingIndex = rows.associateBy { it.bookId }
        // The list position becomes sortOrder: the third book in ordered gets 2. Books stored but
        // absent from ordered are not in merged and keep their old rows.
        val merged = ordered.mapIndexed { index, dto ->
            dto.toMetaEntity(existingIndex[dto.id], index, now)
        }
        k3.b_2.z(metaDao.database, app.db.dao.DaoCallable(metaDao, 2, merged))
    }

    /**
     * Server fields overwrite the stored row; only refreshedAt and tocSyncedAt carry over from
     * existing, and both become 0 when there is no stored row.
     */
    private fun BookDto.toMetaEntity(existing: BookMeta?, sortOrder: Int, syncedAt: Long): BookMeta {
        // Only 1 maps to online; 0, 2 or any other value maps to false.
        val isOnline = this.isOnline == 1
        return BookMeta(
            this.id,
            this.title,
            this.author,
            this.source,
            isOnline,
            this.chapterCount,
            this.progressChapter,
            this.progressPage,
            sortOrder,
            syncedAt,
            existing?.refreshedAt ?: 0,
            existing?.tocSyncedAt ?: 0
        )
    }

    // =========================================================
    // 目录缓存
    // =========================================================

    /**
     * 缓存已拉到的章节列表
     */
    internal suspend fun replaceReadPlan(bookId: String, chapters: List<ChapterRefDto>) {
        // Each server chapter ref maps field for field to a stored row under this bookId, in the
        // order given.
        val entities = chapters.map {
            ChapterMeta(
                bookId,
                it.index,
                it.title,
                it.online,
                it.length
            )
        }
        // The old chapter list is replaced first, and then TimestampUpdateTask is given the
        // current time and the book id.
        metaDao.replaceChapters(bookId, entities)
        k3.b_2.z(
            metaDao.database,
            app.db.dao.TimestampUpdateTask(metaDao, System.currentTimeMillis(), bookId, 1)
        )
    }

    // =========================================================
    // BookModel 转换
    // =========================================================

    internal fun toBookModel(meta: BookMeta): BookDto = meta.toBookModel()

    /**
     * The reverse of toMetaEntity, with fixed values for the fields BookMeta does not store:
     * format "txt", status "ready" and 0L for the last field; isOnline goes back to 1 or 0.
     */
    private fun BookMeta.toBookModel(): BookDto {
        return BookDto(
            this.bookId,
            this.title,
            this.author,
            "txt",
            source,
            "ready",
            chapterCount,
            progressChapter,
            progressPage,
            if (isOnline) 1 else 0,
            0L
        )
    }

    // =========================================================
    // 缓存淘汰（最多保留 500 条）
    // =========================================================

    internal suspend fun trimChapterCache(bookId: String? = null) {
        // The count covers every row in cached_chapters, across all books.
        val countQuery = B1.y_2.d("SELECT COUNT(*) FROM cached_chapters", 0)
        // dao.state is cast to AppDatabase_Impl, and the query result to Int; either cast throws
        // if the type differs.
        val total: Int = k3.b_2.y(
            dao.state as AppDatabase_Impl,
            CancellationSignal(),
            app.db.dao.ChapterQuery(dao, countQuery, 2)
        ) as Int
        // Only the excess is passed on: with 530 rows, DeleteByIdTask gets 30; at 500 or fewer,
        // nothing runs.
        if (total > 500) {
            k3.b_2.z(
                dao.state as AppDatabase_Impl,
                app.db.dao.DeleteByIdTask(dao, total - 500)
            )
        }
    }

    // =========================================================
    // 工具方法
    // =========================================================
}

/** The shelf row the shelf shows: the server's book record. */
typealias BookModel = BookDto

/** The shelf from the server (GET /api/books?q=); a full shelf is stored as the offline copy. */
suspend fun fetchBookList(repository: BookRepository, query: String) = BookSearchFetcher(repository, query)()
/** The stored shelf, in server order. */
suspend fun loadAllBookMeta(repository: BookRepository) = LoadAllBookMeta(repository)()
/** The book's locally stored progress, or null. */
suspend fun loadReadingProgress(repository: BookRepository, bookId: String) = LoadReadingProgress(repository, bookId)()
