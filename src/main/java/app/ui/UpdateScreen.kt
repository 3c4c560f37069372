/*
 * Draws the update page from an UpdateUiState and forwards taps to the view model: check,
 * download, and opening the setting that allows installs from unknown sources. It starts one
 * automatic check per view model, and while in composition it watches the lifecycle so every
 * resume runs the install step against the latest state. The body branches on the update step;
 * steps without a branch show only the version line, any error and the check button.
 */
@file:JvmName("UpdateScreenKt")

package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.bookimport.ImportButtonLabel
import app.db.dao.ActionLambda
import app.tasks.AutoCheckUpdate
import app.tasks.UpdateStep
import app.tasks.UpdateUiState
import app.tasks.UpdateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 更新页：当前版本、检查结果（已是最新 / 有新版本 / 本机系统版本太低），下载进度，安装（需要时先去允许安装未知应用）。
 * 打开时自动检查一次（[AutoCheckUpdate]）。
 */
@Composable
fun UpdateScreen(state: UpdateUiState, viewModel: UpdateViewModel) {
    // Refreshed on every recomposition, so the observer below, created once per lifecycle and view
    // model, reads the newest state rather than the one from when it was made.
    val current = rememberUpdatedState(state)
    val context = LocalContext.current
    // Keyed on the view model, so the automatic check runs once per model, not on every state
    // change.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel) { (AutoCheckUpdate(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
    // 从“允许安装未知应用”回来时，校验过的包就交给安装器（ActionLambda 的最后一种）。
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // If the lifecycle or view model changes, the old observer is removed and a new one added.
    DisposableEffect(lifecycle, viewModel) {
        val onResume = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) ActionLambda(viewModel.installer, viewModel, M.a0_2.of(current), 4).k(Unit)
        }
        lifecycle.addObserver(onResume)
        // Removing the observer on dispose stops later resumes from reaching a screen that is
        // gone.
        onDispose { lifecycle.removeObserver(onResume) }
    }
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("应用更新", style = MaterialTheme.typography.titleLarge)
        Text("当前版本 v${state.currentVersionName}（${state.currentVersionCode}）")
        val latest = state.latest
        when (state.step) {
            UpdateStep.UpToDate -> Text("已是最新版本")
            // When no release is present, an Available step adds nothing below the version line.
            UpdateStep.Available -> if (latest != null) {
                Text("发现新版本 v${latest.versionName}（${latest.versionCode}）")
                // On a device that is too old, only the warning shows and no download button is
                // offered.
                if (state.needsNewerAndroid) {
                    Text("新版本需要 Android API ${latest.minSdk} 以上，本机无法安装", color = MaterialTheme.colorScheme.error)
                } else {
                    Button(onClick = viewModel::download) { Text("下载并安装") }
                }
            }
            UpdateStep.Downloading -> {
                // A null percent draws an empty bar, and 50 fills half of it (50 / 100f = 0.5).
                LinearProgressIndicator({ (state.downloadPercent ?: 0) / 100f }, Modifier.fillMaxWidth())
                // Blank progress text falls back to the generic downloading label.
                Text(state.downloadText.ifBlank { "下载中…" })
            }
            UpdateStep.ReadyToInstall -> if (state.needsInstallPermission) {
                Text("安装包已下载并校验通过。请允许本应用安装未知应用，返回后即开始安装。")
                // The intent opens the unknown-sources setting for this package only. Coming back
                // fires ON_RESUME, which the observer above handles.
                Button(onClick = {
                    context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName)))
                }) { Text("去允许安装") }
            } else {
                Text("安装包已交给系统安装器")
            }
            else -> Unit
        }
        // An error shows under whatever step is displayed, including up to date.
        if (state.error.isNotBlank()) Text(state.error, color = MaterialTheme.colorScheme.error)
        // Checking is disabled while a check or download runs, so neither can be started twice.
        // The button's label is built from the current state.
        OutlinedButton(
            onClick = viewModel::check,
            enabled = state.step != UpdateStep.Checking && state.step != UpdateStep.Downloading,
        ) { M.p_2.call(ImportButtonLabel(M.a0_2.of(current), 2), this, currentComposer) }
    }
}
