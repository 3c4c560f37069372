package app.galverex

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookRepository(
    // === 网络 ===
    private val database: BookApiClient,
    // === 持久化 ===
    private val dao: app.db.dao.ChapterCallDispatcher,
    private val metaDao: app.db.dao.BookDao,
    private val progressDao: app.db.dao.ReaderProgressRepository,
    private val planDao: app.db.dao.ChapterSlots,
    private val galveRexDao: app.db.dao.CompositeAdapter
) {
    private val inFlight = ConcurrentHashMap<String, Any>()

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private val oneDayMillis = 24 * 60 * 60 * 1000L

    // =========================================================
    // 阅读进度
    // =========================================================

    suspend fun updateProgress(bookId: String, chapterIndex: Int, content: ChapterContentDto, force: Boolean) {
        // Each of the two writes reads the clock on its own, so their timestamps can differ
        // slightly.
        withContext(Dispatchers.IO) {
            progressDao.save(
                app.db.dao.ReaderProgressMeta(bookId, chapterIndex, content, force, System.currentTimeMillis())
            )
            // 同步更新书本进度
            metaDao.updateProgress(
                app.db.dao.ChapterMetaArgs(bookId, chapterIndex, 0, System.currentTimeMillis())
            )
        }
    }

    private companion object {
        val mapAdapter = app.db.RoomQueryHelper.createTypeAdapter(app.json.JsonTypes.stringMap)

        /**
         * 6 × 60 × 60 × 1000 = 21,600,000 ms.
         */
        const val sixHoursMillis = 6 * 60 * 60 * 1000L
        val oneHourMillis = 1 * 60 * 60 * 1000L

        /**
         * One client lives in the companion, so all repository instances share its connections and
         * timeouts.
         */
        val httpClient = app.http.HttpClientBuilder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()
    }

    private fun httpGetText(url: String, headers: Map<String, String> = emptyMap()): String {
        val requestBuilder = app.http.RequestBuilder().url(url)
        headers.forEach { (k, v) ->
            requestBuilder.addHeader(k, v)
        }
        val response = httpClient.newCall(requestBuilder.build()).execute()
        // use closes the response both after decoding and when a non-success code throws.
        return response.use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
            // A missing body is decoded as zero bytes rather than failing.
            val bytes = resp.body?.bytes() ?: ByteArray(0)
            val contentType = resp.header("Content-Type")
            app.search.ResponseDecoder.decode(bytes, contentType)
        }
    }

    // =========================================================
    // 书本元数据同步
    // =========================================================

    private suspend fun syncBookMeta(bookDto: BookDto) {
        val now = System.currentTimeMillis()
        val existing = metaDao.loadBook(bookDto.id)
        // A book with no stored row gets Int.MAX_VALUE so it sorts after every ranked book until a
        // reorder assigns it an index; a stored book keeps its current sortOrder.
        val position = existing?.sortOrder ?: Int.MAX_VALUE
        val merged = bookDto.toMetaEntity(metaDao.loadBook(bookDto.id), position, now)
        app.db.RoomQueryHelper.withTransaction(metaDao.database, app.db.dao.DaoCallable(metaDao, 1, merged))
    }

    private suspend fun reorderBookMetas(ordered: List<BookDto>) {
        val now = System.currentTimeMillis()
        val query = app.db.RoomSqlQuery.acquire("SELECT * FROM book_meta ORDER BY sortOrder ASC", 0)
        val rows: List<BookMeta> = app.db.RoomQueryHelper.executeQuery(
            metaDao.database,
            CancellationSignal(),
            app.db.dao.ResultSetCallable(metaDao, query, 0)
        )
        // Stored rows are used only to carry local timestamps across; sortOrder comes from the
        // list position instead.
        val existingIndex = rows.associateBy { it.bookId }
        // The sortOrder becomes the position in ordered, so three books get 0, 1 and 2 in server
        // order.
        val merged = ordered.mapIndexed { index, dto ->
            dto.toMetaEntity(existingIndex[dto.id], index, now)
        }
        app.db.RoomQueryHelper.withTransaction(metaDao.database, app.db.dao.DaoCallable(metaDao, 2, merged))
    }

    /**
     * Server fields overwrite the stored row; only lastAccessedAt and tocSyncedAt carry over from
     * existing, and both become 0 when there is no stored row.
     */
    private fun BookDto.toMetaEntity(existing: BookMeta?, sortOrder: Int, syncedAt: Long): BookMeta {
        // Only the value 1 maps to true; 0, 2 or any other code becomes false.
        val isOnline = this.isOnline == 1
        return BookMeta(
            bookId = this.id,
            title = this.title,
            author = this.author,
            source = this.source,
            isOnline = isOnline,
            chapterCount = this.chapterCount,
            progressChapter = this.progressChapter,
            progressInChapter = this.progressInChapter,
            sortOrder = sortOrder,
            syncedAt = syncedAt,
            lastAccessedAt = existing?.lastAccessedAt ?: 0,
            tocSyncedAt = existing?.tocSyncedAt ?: 0
        )
    }

    // =========================================================
    // 目录缓存
    // =========================================================

    /**
     * 缓存已拉到的章节列表
     */
    private suspend fun replaceReadPlan(bookId: String, chapters: List<ChapterRefDto>) {
        val entities = chapters.map {
            ChapterMeta(
                bookId = bookId,
                chapterIndex = it.index,
                chapterTitle = it.title,
                isOnline = it.online,
                charCount = it.length
            )
        }
        // Chapter rows are written before the timestamp task runs, and each step has its own
        // transaction.
        app.ui.ReaderScreens.runInTransaction(metaDao.database, app.db.dao.ActionLambda(metaDao, bookId, entities, 0))
        app.db.RoomQueryHelper.withTransaction(
            metaDao.database,
            app.db.dao.TimestampUpdateTask(metaDao, System.currentTimeMillis(), bookId, 1)
        )
    }

    // =========================================================
    // BookModel 转换
    // =========================================================

    private fun BookMeta.toBookModel(): BookDto {
        // format and status are fixed because BookMeta stores neither.
        return BookDto(
            id = this.bookId,
            title = this.title,
            author = this.author,
            source = source,
            format = "txt",
            progressChapter = progressChapter,
            progressInChapter = progressInChapter,
            chapterCount = chapterCount,
            isOnline = if (isOnline) 1 else 0,
            status = "ready"
        )
    }

    // =========================================================
    // 缓存淘汰（最多保留 500 条）
    // =========================================================

    private suspend fun trimChapterCache() {
        val countQuery = app.db.RoomSqlQuery.acquire("SELECT COUNT(*) FROM cached_chapters", 0)
        val total: Int = app.db.RoomQueryHelper.executeQuery(
            dao.state,
            CancellationSignal(),
            app.db.dao.ChapterQuery(dao, countQuery, 2)
        )
        // The count of rows above 500 is handed over, so 512 cached chapters give 12.
        if (total > 500) {
            app.db.RoomQueryHelper.withTransaction(
                dao.state,
                app.db.dao.DeleteByIdTask(dao, total - 500)
            )
        }
    }

    // =========================================================
    // 工具方法
    // =========================================================

    fun parseMap(json: String): Map<String, String> {
        // Malformed or unparsable JSON yields an empty map, the same as an empty object.
        return runCatching {
            app.json.JsonCodec.fromJson(mapAdapter, json)
        }.getOrElse { emptyMap() }
    }

    suspend fun updateLastAccess(bookId: String): Any {
        // The time is read once so the access update and HasStaleChapters receive the same value.
        val now = System.currentTimeMillis()
        return withContext(Dispatchers.IO) {
            metaDao.updateLastAccessedAt(bookId, now)
            // 同步更新阅读计划
            app.galverex.HasStaleChapters(bookId, now)
        }
    }

    suspend fun deleteBook(bookId: String) =
        withContext(Dispatchers.IO) {
            metaDao.deleteById(bookId)
            dao.deleteByBook(bookId)
            progressDao.delete(bookId)
            app.galverex.ChapterListFetcher(bookId)
        }
}
