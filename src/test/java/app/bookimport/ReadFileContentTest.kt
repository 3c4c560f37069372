/*
 * Feeds readFileContent byte streams registered under content URIs on Robolectric's shadow
 * ContentResolver, and checks the Result it returns. A GBK-encoded text is split into chapters,
 * with a default title and no file name. A stream one byte over 50 MiB fails with a message, and
 * so does a URI that has no stream registered.
 */
package app.bookimport

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class ReadFileContentTest {
    private val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver

    /**
     * The supplier is called on each open of the URI, so every read gets a fresh stream.
     */
    private fun read(uri: String, stream: () -> InputStream) = Uri.parse(uri).let {
        shadowOf(resolver).registerInputStreamSupplier(it) { stream() }
        readFileContent(resolver, it)
    }

    @Test fun readsAndSplitsAPickedFile() {
        // The bytes are GBK, not UTF-8, so the reader must detect the encoding to find the chapter
        // heading.
        val (chapters, title, fileName) = read("content://picker/1") { "第一章 起\n正文".toByteArray(charset("GBK")).inputStream() }.getOrThrow()
        assertEquals(listOf("第一章 起"), chapters.map { it.title })
        assertEquals("导入书籍" to null, title to fileName)
    }

    @Test fun refusesFilesOver50MbAndUnreadableOnes() {
        val big = read("content://picker/2") {
            object : InputStream() {
                /**
                 * 52428801 is one byte past 50 MiB (52428800), the smallest size that must be
                 * refused.
                 */
                var left = 52428801L
                override fun read() = if (left-- > 0) 'a'.code else -1
                override fun read(b: ByteArray, off: Int, len: Int): Int {
                    if (left <= 0) return -1
                    // Fills at most len bytes, capped by what is left, and counts them off.
                    val n = minOf(len.toLong(), left).toInt()
                    b.fill('a'.code.toByte(), off, off + n); left -= n
                    return n
                }
            }
        }
        assertEquals("文件超过 50MB，请在网页端导入", big.exceptionOrNull()?.message)
        // No supplier is registered for this URI, so opening it fails, and the call returns a
        // failure.
        assertEquals(true, readFileContent(resolver, Uri.parse("content://picker/none")).isFailure)
    }
}
