package com.valsanor.reader

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import data.LayoutEngine
import app.ConnectionManager
import app.account.AccountScreen
import app.account.ReaderScreen
import app.account.AccountViewModel
import app.account.SessionRefreshCoroutine
import app.tasks.UpdateViewModel
import app.bookimport.BookSearchViewModelFactory
import app.reader.ui.ReaderViewModel
import app.reader.ui.ReaderViewModelFactory
import app.ui.BookshelfScreen
import app.ui.SettingsScreen
import app.ui.UpdateScreen
import app.ui.LocalNavController
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * 根界面：按所选主题套上 MaterialTheme，并在书架、阅读、账号、设置、更新几个页面之间导航。
 */
@Composable
fun ReaderApp(connectionManager: ConnectionManager) {
    val settings by connectionManager.settingsRepository.settings.collectAsState(initial = null)
    val dark = when (settings?.appTheme) {
        AppTheme.LIGHT -> false
        AppTheme.DARK -> true
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            val nav = rememberNavController()
            // The account model probes the stored server address as it is created; when that
            // address does not answer (as on first start) the account screen opens.
            val account: AccountViewModel = viewModel(factory = BookSearchViewModelFactory(2, connectionManager))
            val accountState by account.state.collectAsState()
            LaunchedEffect(accountState.serverReachable) {
                if (!accountState.serverReachable) nav.navigate("account") { launchSingleTop = true }
            }
            // Opened on an expired session (shelf, search or reader), the account screen checks the
            // stored address and session anew, and opens once that check is done (so a login there
            // is not overwritten by the check's older answer).
            val openAccount: () -> Unit = {
                account.viewModelScope.launch {
                    SessionRefreshCoroutine(account, null).run()
                    nav.navigate("account") { launchSingleTop = true }
                }
            }
            NavHost(nav, startDestination = "bookshelf") {
                composable("bookshelf") {
                    CompositionLocalProvider(LocalNavController provides nav) {
                        BookshelfScreen(connectionManager, openAccount)
                    }
                }
                composable("reader/{bookId}") { entry ->
                    val bookId = entry.arguments?.getString("bookId").orEmpty()
                    val reader = viewModel<ReaderViewModel>(key = bookId, factory = ReaderViewModelFactory(connectionManager, bookId, LayoutEngine()))
                    ReaderScreen(reader, onClick = openAccount, onDismiss = { nav.popBackStack() })
                }
                composable("settings") {
                    SettingsScreen(connectionManager, onBack = { nav.popBackStack() })
                }
                composable("update") {
                    val update = viewModel { UpdateViewModel(connectionManager) }
                    val state by update.uiState.collectAsState()
                    UpdateScreen(state, update)
                }
                composable("account") {
                    // Signed in, the user comes back to a new shelf: like the one the app starts with, it
                    // loads the books, the server's switches and the latest release.
                    AccountScreen(account, onClick = { nav.navigate("bookshelf") { popUpTo("bookshelf") { inclusive = true } } }, onDismiss = { nav.popBackStack() })
                }
            }
        }
    }
}
