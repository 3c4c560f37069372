/*
 * Handles the settings page's save-and-check action. It normalizes the typed server address and,
 * if that gives a target, launches the connect task on the controller's scope. The task gets the
 * page's loading, error and message states.
 */
package settings

import androidx.compose.runtime.MutableState
import app.ConnectionManager
import app.tasks.ServerConnectTask
import app.util.normalizeServerAddress
import control.ReaderController
import kotlinx.coroutines.launch

/** “保存并检查连接”：把规范化后的地址交给 [ServerConnectTask]。 */
@Suppress("UNCHECKED_CAST")
class SettingsLambda(
    private val controller: ReaderController,
    private val address: M.a0_2,
    private val error: M.a0_2,
    private val message: M.a0_2,
    private val connection: ConnectionManager,
    private val loading: M.a0_2,
) : r2.a_2 {
    override fun b(): Any {
        // If normalizeServerAddress returns null, the action ends at once: no task starts and no
        // state changes.
        val target = normalizeServerAddress(address.value as String) ?: return Unit
        controller.scope.launch {
            ServerConnectTask(connection, target, loading as MutableState<Boolean>, error as MutableState<Boolean>, message as MutableState<String>)
        }
        return Unit
    }
}
