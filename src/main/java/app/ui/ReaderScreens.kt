/*
 * Builds the shelf screen from two view models made by one factory, wiring their state flows, a
 * document picker and a snackbar into the top bar and content builders. Effects keyed on state
 * values rerun whenever those values change: they show import results, reload the shelf, close the
 * search dialog and go to login. Links use the controller supplied through LocalNavController.
 * When none is supplied, the safe calls make them do nothing.
 */
@file:JvmName("ReaderScreens")
@file:JvmMultifileClass

package app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ConnectionManager
import app.bookimport.BookSearchViewModelFactory
import app.bookimport.ConfirmImportSuccess
import app.bookimport.ImportScreenContent
import app.bookimport.LibraryScreenContent
import app.bookimport.LibraryViewModel
import app.bookimport.SearchStateCollector
import app.bookimport.SearchViewModel
import app.bookimport.sourceUrlFetchCoroutine
import kotlinx.coroutines.CoroutineScope

/** The host's navigation, for the shelf's links to other routes ("reader/{bookId}", "account"). */
val LocalNavController = staticCompositionLocalOf<NavHostController?> { null }

/**
 * 书架页：顶栏（在线找书、导入 txt、设置）与书架内容（LibraryScreenContent：搜索框、导入确认框、更新 / 离线提示，
 * 加载中 / 出错 / 空书架 / 书的网格之一，以及在线找书对话框）。onOpenSettings 是登录失效（书架或找书）时的去处。
 */
@Composable
fun BookshelfScreen(connectionManager: ConnectionManager, onOpenSettings: () -> Unit) {
    // The factory's first argument differs per model: 1 for the shelf, 0 for search.
    val viewModel: LibraryViewModel = viewModel(factory = BookSearchViewModelFactory(1, connectionManager))
    val searchViewModel: SearchViewModel = viewModel(factory = BookSearchViewModelFactory(0, connectionManager))
    val uiState = viewModel.uiState.collectAsState()
    val searchState = searchViewModel.state.collectAsState()
    // Whether the search dialog is open. It is remembered across recompositions but kept only
    // while this screen stays in composition.
    val showDialog = remember { mutableStateOf(false) }
    val nav = LocalNavController.current
    val resolver = LocalContext.current.contentResolver
    // A cancelled picker returns null, which is ignored; a chosen document is parsed through the
    // content resolver read above.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.parseBook(resolver, uri)
    }
    // One snackbar host for the whole screen; the import-message effect below posts into it.
    val snackbar = remember { SnackbarHostState() }
    // 导入的结果（成功或失败原因）提示一次后清掉。
    LaunchedEffect(uiState.value.importMessage) { sourceUrlFetchCoroutine(snackbar, viewModel, uiState) }
    // 回到书架时（例如从账号页返回之后），上次加载失败就重新加载；登录失效时去登录。
    LaunchedEffect(Unit) { if (uiState.value.error.isNotEmpty()) viewModel.load() }
    // The key changes on every flip of sessionExpired, but the body reads the view model's current
    // value, so only a flip to true leads to login.
    LaunchedEffect(uiState.value.sessionExpired) { if (viewModel.uiState.value.sessionExpired) onOpenSettings() }
    // 找书加入书架后刷新书架、关掉对话框；找书时登录失效同样去登录。
    LaunchedEffect(searchState.value) {
        (ConfirmImportSuccess(M.a0_2.of(searchState), viewModel, searchViewModel, M.a0_2.of(showDialog), null) as suspend CoroutineScope.() -> Unit)(this)
        (SearchStateCollector(onOpenSettings, M.a0_2.of(searchState), null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // 从本机书源加入书架后同样刷新书架。
    LaunchedEffect(searchState.value.localAdded) { if (searchState.value.localAdded.isNotEmpty()) viewModel.load() }
    // The top bar gets the dialog flag, the picker and a settings link. The content gets the books
    // and links to the update and reader routes. The id is URL-encoded so an id with a slash or
    // space stays one path segment of "reader/{bookId}".
    Scaffold(
        topBar = { M.p_2.call(ImportScreenContent(M.a0_2.of(showDialog), d.f_2(picker), r2.a_2 { nav?.navigate("settings") }, M.a0_2.of(uiState)), currentComposer) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        M.p_2.call(LibraryScreenContent(viewModel, { nav?.navigate("update") }, uiState.value.books, { id: Any? -> nav?.navigate("reader/${Uri.encode("$id")}") },
            searchViewModel, M.a0_2.of(showDialog), M.a0_2.of(uiState), M.a0_2.of(searchState)), padding, currentComposer)
    }
}

/** Sets a Boolean flag a screen keeps (a menu's or a sheet's open state); FlagSetter 8/9. */
fun setPendingFlag(state: M.a0_2, value: Boolean) {
    state.value = value
}
