/*
 * Asks the server to move the book to the chosen candidate source and decodes the reply. The
 * cached book is cleared first. Then a JSON request holding the candidate's source id and URL is
 * posted and run synchronously. The response is checked in this order: Cloudflare Access login,
 * then 401, then any other failure status. Only after those checks is the body decoded, and each
 * failure becomes an exception.
 */
package app.reader.ui

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.ImportBody
import app.api.dto.NetworkException
import app.api.dto.SourceCandidateDto
import app.api.dto.SwitchSourceRequest
import app.api.dto.SwitchSourceResponse
import app.api.dto.UnauthorizedException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun switchSource(viewModel: ReaderViewModel, updated: SourceCandidateDto): SwitchSourceResponse {
    val repo = viewModel.database.chapterStore
    withContext(Dispatchers.IO) {
        // Because this runs before the request, the cached book is gone even when the switch then
        // fails.
        repo.clearCachedBook(viewModel.bookId)
    }
    val api = viewModel.database.api
    val bookId = viewModel.bookId
    val sourceId = updated.sourceId
    val bookUrl = updated.bookUrl
    val payload0 = SwitchSourceRequest(sourceId, bookUrl)
    val json = api.json
    val input = json.encodeToString(SwitchSourceRequest.serializer(), payload0)
    val request = api.buildPostRequest("/api/books/" + BookApiClient.urlEncode(bookId) + "/switch-source", ImportBody(input, 2))
    val call = api.client.newCall(request)
    val response = try {
        call.execute()
    } catch (e: IOException) {
        throw NetworkException("无法连接服务器，请检查地址与网络", e)
    }
    val r = response
    val request0 = r.request
    r.use {
        val body = r.body?.string() ?: ""
        val cfHeader = r.header("Content-Type") ?: ""
        val path = request0.url.encodedPath
        val host = request0.url.host
        // This runs before the status checks, so an Access login page gets this message even when
        // it comes back as 200 or 401.
        if (path.contains("/cdn-cgi/access/login", ignoreCase = true) || host.endsWith("cloudflareaccess.org", ignoreCase = true) || (cfHeader.contains("text/html", ignoreCase = true) && body.contains("Cloudflare Access", ignoreCase = true))) throw ApiException(r.code, "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。", "")
        val code = r.code
        if (code == 401) throw UnauthorizedException()
        if (!r.isSuccessful) {
            val extracted = api.extractErrorMessage(body)
            // When no message can be extracted, a generic text holding the status code is used,
            // for example one naming 500.
            val message = extracted ?: "请求失败（$code）"
            val detail = BookApiClient.parseErrorDetail(api, body)
            throw ApiException(code, message, detail)
        }
        val parsed = try {
            json.decodeFromString(SwitchSourceResponse.serializer(), body)
        } catch (e: Exception) {
            throw ApiException(r.code, "服务器返回了无法解析的数据", "")
        }
        return parsed as SwitchSourceResponse
    }
}
