/*
 * Reads the installed version from the package manager and fetches the latest release with the API
 * client. Connection failures and non-success replies become exceptions whose messages are meant
 * for users. The downloader is built on the client's streaming client, and a static helper hashes
 * the app's first signing certificate.
 */
package app.update

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.NetworkException
import app.download.ApkDownloader
import java.io.IOException
import java.security.MessageDigest

/**
 * 更新的数据来源：本机已装的版本、服务器上的最新发布（/api/app/latest），以及下载安装包的 [downloader]。
 */
class UpdateRepository(@JvmField val context: Context, private val api: BookApiClient) {
    @JvmField val downloader = ApkDownloader(api.streamClient)

    /** 已装版本：名字和版本号。 */
    fun getCurrentVersion(): Pair<String, Long> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName becomes empty. The version code is the long one, read through
        // PackageInfoCompat.
        return (info.versionName ?: "") to PackageInfoCompat.getLongVersionCode(info)
    }

    /**
     * Blocking: execute() runs on the calling thread, so this must be called off the main thread.
     */
    fun fetchLatestRelease(): ReleaseInfo {
        val response = try {
            api.client.newCall(BookApiClient.buildGetRequest(api, "/api/app/latest")).execute()
        } catch (e: IOException) {
            throw NetworkException("无法连接服务器，请检查地址与网络", e)
        }
        response.use {
            // The body is read before the status check so an error detail can be parsed from it;
            // use closes the response on every path.
            val body = it.body?.string().orEmpty()
            // If no detail can be parsed, the message names the status; for example 404 gives
            // 检查更新失败（404）.
            if (!it.isSuccessful) throw ApiException(it.code, api.parseErrorDetail(body) ?: "检查更新失败（${it.code}）", "")
            return BookApiClient.json.decodeFromString(ReleaseInfo.serializer(), body)
        }
    }

    companion object {
        /** 第一张签名证书的 SHA-256（十六进制）；包里没有签名就是 null。 */
        @JvmStatic
        fun signingCertDigest(info: PackageInfo): String? {
            // signingInfo is used first, then the older signatures array. A package with no signer
            // returns null.
            val cert = (info.signingInfo?.apkContentsSigners ?: info.signatures)?.firstOrNull() ?: return null
            // Each byte becomes two lowercase hex digits, so the result is 64 characters long.
            return MessageDigest.getInstance("SHA-256").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
