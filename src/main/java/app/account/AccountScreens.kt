/*
 * Draws the account and server screen from each snapshot of the view model's state flow and sends
 * its text fields and register toggle back through private extension functions, each invoking a
 * ReaderCallbacks target. The two main buttons launch AddressValidationCoroutine or
 * SyncModeCoroutine in the composition's coroutine scope. A local signingIn flag and an effect
 * keyed on loggedIn decide whether a finished sign-in calls onClick on its own.
 */
@file:JvmName("AccountScreens")
@file:JvmMultifileClass

package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.bookimport.ActionButtonLambda
import app.reader.bridge.ReaderCallbacks
import kotlinx.coroutines.launch

/**
 * 账号与服务器：服务器地址（保存并检查连接）、服务器是否可达及其登录/注册开关、账号与密码、登录/注册切换与按钮、
 * 提示与通知。[onClick] leaves for the bookshelf once signed in (or when the server has no login);
 * [onDismiss] is the back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(vm: AccountViewModel, onClick: () -> Unit, onDismiss: () -> Unit) {
    // The State holder is kept as well as its value because SyncModeCoroutine is handed the
    // holder; s is the snapshot this composition reads.
    val state = vm.state.collectAsState()
    val s = state.value
    val scope = rememberCoroutineScope()
    // A login or registration started here leaves for the bookshelf once it succeeds.
    var signingIn by remember { mutableStateOf(false) }
    // Runs on first composition and again only when loggedIn changes; a session already signed in
    // when the screen opens does not navigate, because signingIn starts false and only the sign-in
    // button sets it.
    LaunchedEffect(s.loggedIn) { if (s.loggedIn && signingIn) onClick() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("账号与服务器") },
                navigationIcon = { IconButton(onClick = onDismiss) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                s.serverAddressInput, vm::setServerAddressInput, Modifier.fillMaxWidth(),
                label = { Text("服务器地址") }, singleLine = true,
            )
            // Disabled while s.loading is true, so a second check cannot be started from here
            // while one is still running.
            Button(onClick = { scope.launch { AddressValidationCoroutine(vm).run() } }, enabled = !s.loading) {
                Text("保存并检查连接")
            }
            // authDisabled is tested before registrationOpen, so a server without login never
            // shows a registration line even if it reports open registration.
            if (s.serverReachable) {
                Text("服务器：${s.serverAddress}")
                Text(
                    when {
                        s.authDisabled -> "服务器未开启登录，无需账号"
                        s.registrationOpen -> "服务器开放注册"
                        else -> "服务器未开放注册"
                    },
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                Text("无法连接：${s.serverAddress}", color = MaterialTheme.colorScheme.error)
            }
            // Signed in or no login needed: the credential fields are replaced by a button that
            // calls onClick directly, without going through signingIn.
            if (s.loggedIn || s.authDisabled) {
                if (s.loggedIn) Text("已登录")
                Button(onClick = onClick) { Text("进入书架") }
            } else {
                OutlinedTextField(s.account, vm::setAccount, Modifier.fillMaxWidth(), label = { Text("账号") }, singleLine = true)
                OutlinedTextField(
                    s.password, vm::setPassword, Modifier.fillMaxWidth(), label = { Text("密码") }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
                if (s.registerMode) {
                    OutlinedTextField(
                        s.confirmPassword, vm::setConfirmPassword, Modifier.fillMaxWidth(), label = { Text("确认密码") },
                        singleLine = true, visualTransformation = PasswordVisualTransformation(),
                    )
                }
                // signingIn is set before the coroutine starts, so it is already true when
                // loggedIn turns true and the effect above runs. The button's label comes from
                // ActionButtonLambda kind 1 with the current snapshot.
                Button(
                    onClick = {
                        signingIn = true
                        scope.launch { SyncModeCoroutine(vm, state).run() }
                    },
                    enabled = !s.loading,
                ) { M.p_2.call(ActionButtonLambda(1, s), this, currentComposer) }
                // The toggle also shows in register mode when registration is closed. For example,
                // registerMode true and registrationOpen false gives 已有账号？去登录, which switches back
                // to login.
                if (s.registerMode || s.registrationOpen) {
                    TextButton(onClick = { vm.setRegisterMode(!s.registerMode) }) {
                        Text(if (s.registerMode) "已有账号？去登录" else "没有账号？注册")
                    }
                }
            }
            // Each line shows only when its text is non-blank, so an error message and a notice
            // can appear together.
            if (s.message.isNotBlank()) Text(s.message, color = MaterialTheme.colorScheme.error)
            if (s.notice.isNotBlank()) Text(s.notice, color = MaterialTheme.colorScheme.primary)
        }
    }
}

// The screen's input handlers: the account cases 7–11 of app.reader.bridge.ReaderCallbacks.

private fun AccountViewModel.callback(target: Int, name: String, type: String) =
    ReaderCallbacks(1, this, AccountViewModel::class.java, name, "$name($type)V", 0, target)

/**
 * Each setter passes a JVM method descriptor built by callback as name plus "(type)V"; here that
 * is "setAccount(Ljava/lang/String;)V" with target 7.
 */
private fun AccountViewModel.setAccount(value: String) {
    callback(7, "setAccount", "Ljava/lang/String;").invoke(value)
}

private fun AccountViewModel.setPassword(value: String) {
    callback(8, "setPassword", "Ljava/lang/String;").invoke(value)
}

private fun AccountViewModel.setConfirmPassword(value: String) {
    callback(9, "setConfirmPassword", "Ljava/lang/String;").invoke(value)
}

private fun AccountViewModel.setServerAddressInput(value: String) {
    callback(10, "setServerAddressInput", "Ljava/lang/String;").invoke(value)
}

// Register mode can always be left, and entered only while the server is open for registration.
private fun AccountViewModel.setRegisterMode(on: Boolean) {
    // The type "Z" makes the descriptor "setRegisterMode(Z)V", the boolean form, with target 11.
    callback(11, "setRegisterMode", "Z").invoke(on)
}
