/*
 * Drives the update screen. It holds the repository, the installer and the verified APK, and
 * exposes uiState, seeded at construction with the running version. check and download each launch
 * a task in viewModelScope, and download needs a latest release in the state. downloadApk and
 * verifySignature run their steps in a fresh coroutineScope, and errorMessage turns a failure into
 * text for the user.
 */
package app.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ConnectionManager
import app.api.dto.ApiException
import app.platform.ContextHolder
import app.update.ReleaseInfo
import app.update.UpdateException
import app.update.UpdateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * 更新页的 ViewModel：检查最新版本（[UpdateCheckTask]），下载、校验并交给安装器（[UpdateDownloadTask]）。
 */
class UpdateViewModel(container: ConnectionManager) : ViewModel() {
    @JvmField val repository = UpdateRepository(container.context, container.api)
    @JvmField val installer = ContextHolder(container.context)

    /** 校验通过、等着安装的包。 */
    @JvmField var apkFile: File? = null

    @JvmField val uiState: G2.b0_2<UpdateUiState>

    init {
        // runBlocking holds the creating thread until the version pair is read, because uiState is
        // a val that must be set before init ends.
        @Suppress("UNCHECKED_CAST")
        val current = runBlocking { (LoadCurrentVersion(this@UpdateViewModel, null) as suspend CoroutineScope.() -> Pair<String, Long>)(this) }
        uiState = G2.c(UpdateUiState(UpdateStep.Idle, null, current.first, current.second, null, "", "", false, false))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun downloadApk(release: ReleaseInfo): File =
        coroutineScope { (DownloadUpdateApk(this@UpdateViewModel, release, null) as suspend CoroutineScope.() -> File)(this) }

    @Suppress("UNCHECKED_CAST")
    suspend fun verifySignature(apk: File): Boolean =
        coroutineScope { (VerifyInstalledSignature(this@UpdateViewModel, apk, null) as suspend CoroutineScope.() -> Boolean)(this) }

    /**
     * An UpdateException message goes out as is, or empty when null. An ApiException gives the
     * server's message. Anything else gives its own message, or the fixed fallback when it has
     * none.
     */
    fun errorMessage(e: Exception): String = when (e) {
        is UpdateException -> e.message.orEmpty()
        is ApiException -> e.serverMessage
        else -> e.message ?: "检查更新失败"
    }

    fun check() {
        viewModelScope.launch { UpdateCheckTask(this@UpdateViewModel) }
    }

    fun download() {
        // While the state holds no latest release, download returns without launching anything.
        val release = uiState.value.latest ?: return
        viewModelScope.launch { UpdateDownloadTask(this@UpdateViewModel, release) }
    }
}
