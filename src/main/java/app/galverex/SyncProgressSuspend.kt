package app.galverex

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.ImportBody
import app.api.dto.NetworkException
import app.api.dto.ProgressResponse
import app.api.dto.UnauthorizedException
import app.db.dao.ProgressEntity
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

/**
 * Sync reading progress to server.
 *
 * The progress is first stored locally under a per-book sequence number,
 * then posted to the server. Returns the larger of the server's and the
 * client's revision.
 *
 * 同步阅读进度到服务器。
 * 先以每本书独立递增的序号保存本地进度，再提交到服务器；
 * 返回服务器与客户端 revision 中较大的一个。
 *
 * @param bookId Book identifier / 书籍标识
 * @param chapter Current chapter index / 当前章节索引
 * @param page Current page within chapter / 章内页码
 * @param offset Character offset for precise position / 字符偏移量（精确定位）
 * @param revision Client revision / 客户端 revision
 * @return Larger of server and client revision / 服务器与客户端 revision 中的较大值
 */
suspend fun BookRepository.syncProgress(
    bookId: String,
    chapter: Int,
    page: Int,
    offset: Int,
    revision: Long,
): Long {
    var existing: ProgressEntity?

    // Store local progress before the network call, so a failed request does not lose it.
    existing = progressDao.findByBook(bookId)
    // The counter is seeded from the stored seq only on first use per book. Later calls keep
    // counting in memory, so each save gets a higher seq.
    val counter = inGaugeInFlightSeq.getOrPut(bookId) { AtomicLong(existing?.seq ?: 0L) }
    val localSeq = counter.incrementAndGet()
    // A new row starts at revision 0. The real revision is written once the server answers.
    if (existing == null) {
        val now = System.currentTimeMillis()
        progressDao.insertProgress(
            ProgressEntity(
                bookId,
                chapter,
                page,
                offset,
                0,
                localSeq,
                now,
            ),
        )
    } else {
        val now = System.currentTimeMillis()
        progressDao.saveProgress(bookId, chapter, page, offset, localSeq, now)
    }

    val api = apiClient
    // Every interpolated value is numeric, so no JSON escaping is needed.
    val body = """{"chapter":$chapter,"page":$page,"revision":$revision,"offset":$offset}"""
    val request =
        api.buildPostRequest(
            "/api/books/${BookApiClient.urlEncode(bookId)}/progress",
            ImportBody(body, 2),
        )
    val response =
        try {
            api.client.newCall(request).execute()
        } catch (e: IOException) {
            throw NetworkException("无法连接服务器，请检查地址与网络", e)
        }
    val progress =
        response.use {
            // A missing body is treated as empty text, so the checks below still run.
            val text = it.body?.string() ?: ""
            val contentType = it.header("Content-Type") ?: ""
            val url = it.request.url
            val host = url.host
            val atAccessLogin = url.encodedPath.contains("/cdn-cgi/access/login", ignoreCase = true)
            val code = it.code
            // Cloudflare Access answers with its login page instead of the API response.
            if (atAccessLogin || host.endsWith("cloudflareaccess.org", ignoreCase = true) ||
                contentType.contains("text/html", ignoreCase = true) && text.contains("Cloudflare Access", ignoreCase = true)
            ) {
                throw ApiException(
                    code,
                    "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。",
                    "",
                )
            }
            if (code == 401) {
                throw UnauthorizedException()
            }
            if (!it.isSuccessful) {
                val message = api.extractErrorMessage(text) ?: "请求失败（$code）"
                throw ApiException(code, message, api.errorDetail(text))
            }
            try {
                api.codec.decodeFromString(ProgressResponse.serializer(), text) as ProgressResponse
            } catch (e: Exception) {
                throw ApiException(code, "服务器返回了无法解析的数据", "")
            }
        }
    // If the server answers 5 and the client sent 7, then 7 is stored and returned.
    val serverRevision = maxOf(progress.revision, revision)

    progressDao.updateRevision(bookId, serverRevision)
    return serverRevision
}
