/*
 * Runs ReadFileContent once and turns its boxed outcome into a Result.
 */
package app.bookimport

import android.content.ContentResolver
import android.net.Uri
import app.parsing.BookChapter

/**
 * 读取所选文件并切章（ReadFileContent）：成功时是（章节、书名、文件名），读不了、超过 50MB 等都作为失败返回。
 */
@Suppress("UNCHECKED_CAST")
fun readFileContent(resolver: ContentResolver, uri: Uri): Result<Triple<List<BookChapter>, String, String?>> {
    val box = ReadFileContent(resolver, uri, null).i(null, null) as e2.l_2
    // A held exception becomes the failure. Otherwise the value is cast to the chapters, title and
    // optional file-name triple.
    val error = box.exception()
    return if (error != null) Result.failure(error) else Result.success(box.value as Triple<List<BookChapter>, String, String?>)
}
