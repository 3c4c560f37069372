/*
 * Fetches one book's details from the server by id and hands the decoded book to the repository's
 * metadata sync. The request goes through the shared API client, and the response body is read
 * once inside use. Checks run in order: gateway login, then auth, then status, then decoding. Each
 * failure becomes a typed exception, and the sync runs only after the response has closed.
 */
package app.galverex

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.BookDto
import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException

class FetchBookDetail(private val remote: BookRepository, private val bookId: String) {
    suspend fun fetch(): BookDto {
        val apiClient = remote.database
        val request = BookApiClient.buildGetRequest(apiClient, "/api/books/" + BookApiClient.urlEncode(bookId))
        val response = try {
            apiClient.client.newCall(request).execute()
        } catch (ioe: java.io.IOException) {
            // A connection failure surfaces as NetworkException with its cause kept, while a reply
            // of any status goes on to the checks below.
            throw NetworkException("无法连接服务器，请检查地址与网络", ioe)
        }
        // 响应关闭之后再同步书籍元数据。
        return response.use { res ->
            val text = res.body?.string() ?: ""
            val responseContentType = res.header("Content-Type") ?: ""
            val url = res.request.url
            val responsePath = url.encodedPath
            val responseHost = url.host

            // This is checked before the status because a gateway login page can arrive with a
            // 200, which would otherwise reach decoding and fail as unparseable data.
            if (responsePath.contains("/cdn-cgi/access/login", ignoreCase = true) ||
                responseHost.endsWith("cloudflareaccess.org", ignoreCase = true) ||
                (responseContentType.contains("text/html", ignoreCase = true) && text.contains("Cloudflare Access", ignoreCase = true))
            ) {
                throw ApiException(res.code, "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。", "")
            }
            if (res.code == 401) {
                throw UnauthorizedException()
            }
            if (!res.isSuccessful) {
                val parsed = apiClient.parseErrorDetail(text)
                val message = parsed ?: "请求失败（${res.code}）"
                throw ApiException(res.code, message, BookApiClient.extractErrorMessage(apiClient, text))
            }
            val book = try {
                // A missing body is treated as empty text, so it fails here and gives the
                // unparseable-data ApiException.
                apiClient.codec.decodeFromString(BookDto.serializer(), text) as BookDto
            } catch (_: Exception) {
                throw ApiException(res.code, "服务器返回了无法解析的数据", "")
            }
            book
        }.also { remote.syncBookMeta(it) }
    }
}
