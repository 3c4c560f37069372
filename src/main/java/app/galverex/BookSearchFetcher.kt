/*
 * Queries the server's book list with a GET to /api/books, adding the URL-encoded query as q when
 * it is not blank, and decodes the body into a list of BookDto. Connection failures become
 * NetworkException, and Cloudflare Access pages, 401 and other non-2xx codes each raise their own
 * exception before any decoding. Only a blank query passes the result to reorderBookMetas.
 */
package app.galverex

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.BookDto
import app.api.dto.NetworkException
import app.api.dto.UnauthorizedException
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer

class BookSearchFetcher(
  private val repository: BookRepository,
  private val query: String,
) {
  suspend operator fun invoke(): List<BookDto> {
    val api = repository.database
    // isBlank treats "   " the same as "", so whitespace-only input fetches the unfiltered list.
    val path =
      if (query.isBlank()) "/api/books"
      else "/api/books?q=${BookApiClient.urlEncode(query)}"
    val request = BookApiClient.buildGetRequest(api, path)
    val response =
      try {
        api.client.newCall(request).execute()
      } catch (e: IOException) {
        throw NetworkException("无法连接服务器，请检查地址与网络", e)
      }
    val books =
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

        // res.request.url is the URL after any redirects, so an Access login redirect is caught
        // even when the final status is 200.
        if (isAccessLogin || isCloudflareAccessHost || isCloudflareAccessHtml) {
          throw ApiException(
            res.code,
            
              "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。" +
                "请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。",
            "",
          )
        }

        if (res.code == 401) throw UnauthorizedException()
        if (!res.isSuccessful) {
          throw ApiException(
            res.code,
            api.parseErrorDetail(body) ?: "请求失败（${res.code}）",
            BookApiClient.extractErrorMessage(api, body),
          )
        }

        try {
          api.codec.decodeFromString(
            ListSerializer(BookDto.serializer()),
            body,
          ) as List<BookDto>
        } catch (e: Exception) {
          throw ApiException(res.code, "服务器返回了无法解析的数据", "")
        }
      }
    // 无搜索词时拉到的是完整书单，交给仓库同步
    if (query.isBlank()) repository.reorderBookMetas(books)
    return books
  }
}
