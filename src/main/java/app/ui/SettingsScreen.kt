/*
 * Sets up the state the settings content needs and shows that content under a top bar with a back
 * button. Address, message, error, loading and the source count are remembered holders. The
 * address starts from the stored configuration, and settings come from the repository's flow, with
 * default ReaderSettings until the first value arrives. A controller built over this screen's
 * coroutine scope and a ChapterTask goes to ReaderSheetContent together with those holders and the
 * file picker.
 */
package app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ConnectionManager
import app.reader.settings.ReaderSettings
import app.reader.ui.ReaderSheetContent
import control.ReaderController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.ChapterTask
import tts.TtsLambda

/**
 * 设置页：服务器地址（保存并检查连接）、本机书源（数量、从文件导入、同步）、离线模式、主题、任务栏。
 * 页面本身是 [ReaderSheetContent] 的 mode 1，这里备好它要的状态。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(connectionManager: ConnectionManager, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered so the same task and controller are kept across recompositions. The scope handed
    // to the controller is cancelled when the screen leaves composition.
    val task = remember { ChapterTask() }
    val controller = remember { ReaderController(scope, task) }
    // The stored address is read once, on first composition; later changes to it do not refill the
    // field.
    val address = remember { mutableStateOf(connectionManager.serverConfig.address.current()) }
    val message = remember { mutableStateOf("") }
    val error = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val count = remember { mutableStateOf(0) }
    val settings = connectionManager.settingsRepository.settings.collectAsState(ReaderSettings())
    // 导入或同步之后重新数一遍书源。
    LaunchedEffect(message.value, task.running) {
        // The effect reruns when the message changes or when the task's running flag differs at a
        // recomposition. It counts only while no task runs, and the database query runs on the IO
        // dispatcher.
        if (!task.running) count.value = withContext(Dispatchers.IO) { connectionManager.sourceRepository.dao.getAllEnabled().size }
    }
    // The picked uri, null when the picker is cancelled, is passed on unchecked to TtsLambda with
    // mode 2.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        TtsLambda(scope, context, M.a0_2.of(message), M.a0_2.of(error), connectionManager, 2).k(uri)
    }
    val content = ReaderSheetContent(
        M.a0_2.of(address), controller, connectionManager, d.f_2(picker), task, M.a0_2.of(message), M.a0_2.of(error),
        M.a0_2.of(loading), M.a0_2.of(count), M.a0_2.of(settings),
    )
    // The content is drawn inside the scaffold's padding so it sits below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("设置") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
            )
        },
    ) { padding -> M.p_2.call(content, padding, currentComposer) }
}
