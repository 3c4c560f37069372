/*
 * Fetches one book's chapter list, decodes it as a ChaptersResponse, and stores its chapters
 * through replaceReadPlan before returning the whole response. Its error handling follows the book
 * search: connection failures, Cloudflare Access pages, 401 and other non-2xx codes each raise
 * their own exception.
 */
package app.galverex

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.ChaptersResponse
import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException
import java.io.IOException

/**
 * 拉取章节列表：GET /api/books/{id}/chapters。
 */
class ChapterListFetcher(
  private val repository: BookRepository,
  private val id: String,
) {
  suspend operator fun invoke(): ChaptersResponse {
    val api = repository.database
    val request = BookApiClient.buildGetRequest(api, "/api/books/${BookApiClient.urlEncode(id)}/chapters")
    val response =
      try {
        api.client.newCall(request).execute()
      } catch (e: IOException) {
        throw NetworkException("无法连接服务器，请检查地址与网络", e)
      }
    val result =
      response.use { res ->
        val body = res.body?.string().orEmpty()
        val contentType = res.header("Content-Type").orEmpty()
        val requestUrl = res.request.url
        val isAccessLogin =
          requestUrl.encodedPath.contains("/cdn-cgi/access/login", ignoreCase = true)
        val isCloudflareAccessHost =
          requestUrl.host.endsWith("cloudflareaccess.org", ignoreCase = true)
        val isCloudflareAccessHtml =
          contentType.contains("text/html", ignoreCase = true) &&
            body.contains("Cloudflare Access", ignoreCase = true)

        // This check comes before the status code, because Access can answer with a 200 HTML login
        // page that would otherwise fail only as unparseable data.
        if (isAccessLogin || isCloudflareAccessHost || isCloudflareAccessHtml) {
          throw ApiException(
            res.code,
            
              "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。" +
                "请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。",
            "",
          )
        }

        if (res.code == 401) throw UnauthorizedException()
        // For a non-2xx status other than 401, such as 500, the message is parseErrorDetail's
        // result, or a fallback containing the code when that is null.
        if (!res.isSuccessful) {
          throw ApiException(
            res.code,
            api.parseErrorDetail(body) ?: "请求失败（${res.code}）",
            BookApiClient.extractErrorMessage(api, body),
          )
        }

        try {
          api.codec.decodeFromString(ChaptersResponse.serializer(), body) as ChaptersResponse
        } catch (e: Exception) {
          // Decode failures keep the response code, which can be 200, but carry only a generic
          // message.
          throw ApiException(res.code, "服务器返回了无法解析的数据", "")
        }
      }
    // 拉到的章节列表交给仓库保存
    repository.replaceReadPlan(id, result.chapters)
    return result
  }
}
