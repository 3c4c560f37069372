/*
 * Downloads a book's direct plans with a hand-built GET request, rejects access-login pages and
 * error statuses, then decodes the body. When the response reports direct, it replaces the book's
 * cached plan rows and upserts any whole-book plan. Every row written shares one timestamp, which
 * the freshness check at the start reads back to avoid refetching. DirectPlanSync binds one book
 * id so the sync can be called like a function.
 */
package app.galverex

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.BulkDirectPlansResponse
import app.api.dto.DirectPlanDto
import app.db.dao.minCachedAt
import app.db.dao.replace
import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException
import app.db.dao.GalveRexEntity
import app.db.dao.CachedChapterEntity
import java.io.IOException
import kotlinx.serialization.json.Json

/**
 * 下载该书的 direct-plans 全集并落 Room（整本一次拉下）。
 *
 * - 本地缓存未过期时直接跳过。
 * - 成功但 `{"direct":false}` → **不落库**。
 */
suspend fun BookRepository.syncDirectPlans(bookId: String) {
    val lastAt = planDao.minCachedAt(bookId)
    // A null time means nothing is cached, so the code fetches; otherwise it returns early while
    // the cache is younger than dayMillis.
    if (lastAt != null && System.currentTimeMillis() - lastAt < dayMillis) return

    // 手写 HTTP，直接拿到原始 Response，便于识别 Cloudflare Access 登录页
    // （否则登录页会被当作成功响应，走向 JSON 解析失败）。
    val req = api.buildGetRequest("/api/books/${BookApiClient.urlEncode(bookId)}/direct-plans")
    val resp = try {
        // Only transport failures arrive here; execute returns normally for any HTTP status, so
        // statuses are checked below.
        api.client.newCall(req).execute()
    } catch (e: IOException) {
        throw NetworkException("无法连接服务器，请检查地址与网络", e)
    }
    // use closes the response once the block ends, so the body must be read to text inside it.
    val bodyText = resp.use { r ->
        val requestUrl = r.request.url
        val text = r.body?.string().orEmpty()
        val ct = resp.header("Content-Type").orEmpty()
        // Checked before the status, because a login page can come back as a success and would
        // otherwise reach JSON decoding.
        val isCfAccess = requestUrl.encodedPath.contains(
            "/cdn-cgi/access/login",
            ignoreCase = true
        ) || requestUrl.host.endsWith("cloudflareaccess.org", ignoreCase = true) ||
            (ct.contains("text/html", ignoreCase = true) &&
                text.contains("Cloudflare Access", ignoreCase = true))
        if (isCfAccess) {
            throw app.api.dto.ApiException(
                r.code,
                "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。",
                ""
            )
        }
        when {
            // 401 is matched before the generic failure branch so it raises UnauthorizedException
            // rather than ApiException.
            r.code == 401 -> throw UnauthorizedException()
            !resp.isSuccessful ->
                throw ApiException(
                    r.code,
                    api.parseErrorDetail(text) ?: "请求失败（${r.code}）",
                    BookApiClient.extractErrorMessage(api, text)
                )
        }
        text
    }

    val r = try {
        api.json.decodeFromString(BulkDirectPlansResponse.serializer(), bodyText) as BulkDirectPlansResponse
    } catch (e: Exception) {
        // Any decoding error is reported as an ApiException carrying the HTTP code of the
        // response.
        throw ApiException(resp.code, "服务器返回了无法解析的数据", "")
    }
    // 非直连时不写入任何计划。
    if (!r.direct) return
    val now = System.currentTimeMillis()
    // Each plan becomes one row, with its headers stored as a JSON string and the shared fetch
    // time.
    val rows = (r.plans as List<DirectPlanDto>).map { p ->
        CachedChapterEntity(
            bookId, p.index, p.url, p.kind, p.rule,
            Json.encodeToString(BookRepository.headersSerializer, p.headers), now
        )
    }
    planDao.replace(bookId, rows)

    // 响应附带的整书计划（若有）一并落库，与各条计划共用同一缓存时间。
    val plan = r.galveRex
    if (plan != null) {
        galveRexDao.upsert(
            GalveRexEntity(
                bookId,
                plan.url,
                plan.kind,
                plan.listRule,
                plan.nameRule,
                plan.urlRule,
                plan.contentRule,
                plan.contentKind,
                Json.encodeToString(BookRepository.headersSerializer, plan.headers as Map<String, String>),
                now
            )
        )
    }
}

/** The sync as RefreshTask runs it. */
class DirectPlanSync(private val repository: BookRepository, private val bookId: String) {
    suspend operator fun invoke() = repository.syncDirectPlans(bookId)
}
