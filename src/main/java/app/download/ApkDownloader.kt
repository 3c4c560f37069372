/*
 * Downloads a release package either as fixed-size byte ranges stitched into the target or as one
 * stream, and reports progress to the listener. Every request goes through call, so any non-2xx
 * answer surfaces as an IOException.
 */
package app.download

import app.callback.DownloadProgressListener
import app.update.ReleaseInfo
import app.update.UpdateException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 下载安装包：先问大小（HEAD），大包按段（Range）下到分段文件再拼起来，小包一次下完。
 */
class ApkDownloader(private val client: OkHttpClient) {

    /** Content-Length；服务器没给就是 null。 */
    @Throws(IOException::class, UpdateException::class)
    fun getRemoteSize(release: ReleaseInfo): Long? =
        call(Request.Builder().url(release.downloadUrl).head().build()).use { it.header("Content-Length")?.toLongOrNull() }

    /** 按 [PART_SIZE] 分段下载后拼成 [target]；返回分段文件，由调用方删除。 */
    @Throws(IOException::class, UpdateException::class)
    fun downloadRanged(release: ReleaseInfo, dir: File, target: File, size: Long, listener: DownloadProgressListener): List<File> {
        // Ceiling division gives the part count. A 600000-byte file needs 3 parts, covering
        // 0-262143, 262144-524287 and 524288-599999.
        val parts = (0 until (size + PART_SIZE - 1) / PART_SIZE).map { i ->
            val part = File(dir, "${target.name}.part$i")
            val end = minOf(size, (i + 1) * PART_SIZE) - 1
            call(Request.Builder().url(release.downloadUrl).header("Range", "bytes=${i * PART_SIZE}-$end").build()).use { r ->
                r.body!!.byteStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            }
            // Progress is reported once per finished part, as the byte count up to that part's
            // end.
            listener.onProgress(end + 1, size)
            part
        }
        // Stitching starts only after every range has downloaded, so a failed range throws before
        // the target is opened.
        target.outputStream().use { out -> parts.forEach { p -> p.inputStream().use { it.copyTo(out) } } }
        return parts
    }

    @Throws(IOException::class, UpdateException::class)
    fun downloadSingle(release: ReleaseInfo, target: File, listener: DownloadProgressListener) {
        call(Request.Builder().url(release.downloadUrl).build()).use { r ->
            val total = r.body!!.contentLength()
            r.body!!.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            // Progress is reported once, after the whole body is written. contentLength is -1 when
            // unknown, which the listener treats as having no total.
            listener.onProgress(target.length(), total)
        }
    }

    private fun call(request: Request): Response {
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            // The response is closed before throwing, so callers never have to release a failed
            // answer.
            throw IOException("HTTP ${response.code}")
        }
        return response
    }

    private companion object {
        const val PART_SIZE = 262144L
    }
}
