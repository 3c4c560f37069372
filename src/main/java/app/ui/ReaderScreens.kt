@file:JvmName("ReaderScreens")
@file:JvmMultifileClass

package app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ConnectionManager
import app.bookimport.BookSearchViewModelFactory
import app.bookimport.ImportChapterListContent
import app.bookimport.LibraryViewModel
import app.bookimport.SearchDialogComposables
import app.bookimport.sourceUrlFetchCoroutine

/** The host's navigation, for the shelf's links to other routes ("reader/{bookId}", "account"). */
val LocalNavController = staticCompositionLocalOf<NavHostController?> { null }

/**
 * 书架页：顶栏（导入 txt、设置）、搜索框、导入确认框、离线提示，然后是加载中 / 出错 / 空书架 / 书的网格之一。
 * onOpenSettings 是顶栏“设置”和登录失效提示的去处。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookshelfScreen(connectionManager: ConnectionManager, onOpenSettings: () -> Unit) {
    val viewModel: LibraryViewModel = viewModel(factory = BookSearchViewModelFactory(1, connectionManager))
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    val nav = LocalNavController.current
    val resolver = LocalContext.current.contentResolver
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.parseBook(resolver, uri)
    }
    val snackbar = remember { SnackbarHostState() }
    // 导入的结果（成功或失败原因）提示一次后清掉。
    LaunchedEffect(state.importMessage) { sourceUrlFetchCoroutine(snackbar, viewModel, uiState) }
    // 回到书架时（例如在账号页登录之后），上次加载失败就重新加载。
    LaunchedEffect(Unit) { if (state.error.isNotEmpty()) viewModel.load() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { M.p_2.call(SearchDialogComposables.cloudShelfContent, currentComposer) },
                actions = {
                    IconButton(onClick = { picker.launch(arrayOf("text/plain", "application/octet-stream")) }, enabled = !state.importing) {
                        M.p_2.call(SearchDialogComposables.importTxtContent, currentComposer)
                    }
                    IconButton(onClick = onOpenSettings) { M.p_2.call(SearchDialogComposables.settingsContent, currentComposer) }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(
                state.query, viewModel::onQueryChange, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { M.p_2.call(SearchDialogComposables.searchHintContent, currentComposer) }, singleLine = true,
            )
            if (state.showImportSheet) {
                AlertDialog(
                    onDismissRequest = viewModel::dismissImportSheet,
                    confirmButton = {
                        Button(viewModel::confirmImport, enabled = !state.importing && state.importTitle.isNotBlank()) {
                            Text(if (state.importing) "上传中…" else "确认导入")
                        }
                    },
                    dismissButton = {
                        TextButton(viewModel::dismissImportSheet) { M.p_2.call(SearchDialogComposables.cancelButtonContent, this, currentComposer) }
                    },
                    title = { M.p_2.call(SearchDialogComposables.confirmImportContent, currentComposer) },
                    text = {
                        Column {
                            Text("已在手机上解析出 ${state.importChapters.size} 章，确认后上传到服务器。", style = MaterialTheme.typography.bodySmall)
                            Spacer(Modifier.height(8.dp))
                            OutlinedTextField(state.importTitle, viewModel::setImportTitle, Modifier.fillMaxWidth(),
                                label = { M.p_2.call(SearchDialogComposables.bookNameHintContent, currentComposer) }, singleLine = true)
                            Spacer(Modifier.height(8.dp))
                            OutlinedTextField(state.importAuthor, viewModel::setImportAuthor, Modifier.fillMaxWidth(),
                                label = { M.p_2.call(SearchDialogComposables.authorHintContent, currentComposer) }, singleLine = true)
                            Spacer(Modifier.height(8.dp))
                            LazyColumn(Modifier.fillMaxWidth().height(160.dp), content = ImportChapterListContent(M.a0_2.of(uiState), 0))
                            // 只列前 50 章，其余给出总数。
                            if (state.importChapters.size > 50) {
                                Text("… 共 ${state.importChapters.size} 章", style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                        }
                    },
                )
            }
            state.updateBanner?.takeIf { !state.updateBannerDismissed }?.let { Banner(it, MaterialTheme.colorScheme.primaryContainer.value.toLong(), Modifier.clickable { nav?.navigate("update") }) }
            if (state.offline) {
                Banner("离线模式：连接不上服务器，显示的是本地快照；已缓存的书照常可读", MaterialTheme.colorScheme.secondaryContainer.value.toLong())
            }
            when {
                state.loading && state.books.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                state.error.isNotBlank() -> Column(
                    Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally,
                ) {
                    Text(state.error, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(16.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(viewModel::load) { M.p_2.call(SearchDialogComposables.retryButtonContent, this, currentComposer) }
                        // 登录失效时带一个去登录的入口。
                        if (state.sessionExpired) TextButton(onOpenSettings) { Text("登录") }
                    }
                }
                state.books.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(if (state.query.isBlank()) "书架还是空的" else "没有匹配的书", style = MaterialTheme.typography.bodyLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                        if (state.query.isBlank()) {
                            Spacer(Modifier.height(8.dp))
                            Text("在网页端导入书籍后，这里会自动出现", style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
                else -> LazyVerticalGrid(
                    GridCells.Adaptive(110.dp), contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
                    content = BookGridClick(state.books, 4, { id: String -> nav?.navigate("reader/$id") }),
                )
            }
        }
    }
}

/** Sets a Boolean flag a screen keeps (a menu's or a sheet's open state); FlagSetter 8/9. */
fun setPendingFlag(state: M.a0_2, value: Boolean) {
    state.value = value
}
