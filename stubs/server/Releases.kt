package stubs.server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.MessageDigest

// The app's releases: GET /api/app/latest describes the newest one (its SHA-256 computed from the
// package it serves), GET/HEAD /api/app/download/<file> serves that package, a `Range: bytes=a-b`
// request answering 206 with that slice.

/** A published build of the app; [apk] stands for the package (a stand-in's bytes, not a real APK). */
class Release(val versionName: String, val versionCode: Long, val timestampMillis: Long, val minSdk: Int, val apk: ByteArray) {
    val fileName: String get() = "reader-v$versionName.apk"

    companion object {
        /** 300 KiB of bytes made from the version, so a download is large enough to go in ranges. */
        fun of(versionName: String, versionCode: Long, timestampMillis: Long, minSdk: Int = 26, size: Int = 300 * 1024) =
            Release(versionName, versionCode, timestampMillis, minSdk, ByteArray(size) { i -> (i * 31 + versionName.hashCode()).toByte() })
    }
}

internal object Releases {
    fun route(server: BookServer, req: Req, s: List<String>): Resp {
        val r = server.release
        return when {
            s == listOf("latest") && req.method == "GET" -> jsonResp(buildJsonObject {
                put("versionName", r.versionName); put("versionCode", r.versionCode)
                put("timestampMillis", r.timestampMillis); put("minSdk", r.minSdk)
                put("downloadUrl", "${req.base}/api/app/download/${r.fileName}")
                put("sha256", MessageDigest.getInstance("SHA-256").digest(r.apk).joinToString("") { "%02x".format(it) })
            })
            s == listOf("download", r.fileName) && (req.method == "GET" || req.method == "HEAD") -> download(req, r.apk)
            else -> throw ApiError(404, "安装包不存在", "NOT_FOUND")
        }
    }

    private fun download(req: Req, apk: ByteArray): Resp {
        val type = "application/vnd.android.package-archive"
        val range = req.header("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it.trim()) }
            // HEAD gets no body, so its length goes in a header of its own.
            ?: return Resp(200, type, apk, listOf("Accept-Ranges" to "bytes") + if (req.method == "HEAD") listOf("Content-Length" to "${apk.size}") else emptyList())
        val from = range.groupValues[1].toInt()
        val to = range.groupValues[2].toIntOrNull()?.coerceAtMost(apk.size - 1) ?: (apk.size - 1)
        if (from > to) return Resp(416, type, ByteArray(0), listOf("Content-Range" to "bytes */${apk.size}"))
        return Resp(206, type, apk.copyOfRange(from, to + 1), listOf("Content-Range" to "bytes $from-$to/${apk.size}"))
    }
}
