/*
 * Switches the connection to a new server address, saves it on the IO dispatcher, then refreshes,
 * reporting through three Compose states. connectingState stays true for the whole attempt and is
 * reset in finally whatever the outcome. Any exception switches back to the earlier address and
 * sets the error flag and a message.
 */
package app.tasks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.dto.NetworkException
import app.ConnectionManager

suspend fun CoroutineScope.ServerConnectTask(
    connection: ConnectionManager,
    address: String,
    connectingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    messageState: MutableState<String>,
) {
    connectingState.value = true
    // Read before switching so the catch block can restore it if any later step throws.
    val previousAddress = connection.serverConfig.address.current()
    try {
        connection.switchServer(address)
        withContext(Dispatchers.IO) { connection.saveServer() }
        connection.refresh()
        errorState.value = false
        messageState.value = "连接成功并已保存：" + address
    } catch (e: Exception) {
        // Go back to the server that was active before this attempt
        connection.switchServer(previousAddress)
        errorState.value = true
        // A NetworkException without a message gets a connection-failure text, while other
        // exceptions get a server-check text.
        messageState.value = if (e is NetworkException) e.message ?: "无法连接服务器" else e.message ?: "服务器检查失败"
    } finally {
        connectingState.value = false
    }
}
