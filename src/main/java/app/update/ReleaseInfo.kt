package app.update

import kotlinx.serialization.Serializable

/**
 * 服务器上最新一版的发布信息（GET /api/app/latest）：版本、发布时间、最低系统版本、安装包地址和它的 SHA-256。
 */
@Serializable
data class ReleaseInfo(
    @JvmField val versionName: String = "",
    @JvmField val versionCode: Long = 0,
    @JvmField val timestampMillis: Long = 0,
    @JvmField val minSdk: Int = 0,
    @JvmField val downloadUrl: String = "",
    @JvmField val sha256: String = "",
)
