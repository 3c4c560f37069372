/*
 * Reconnects to the saved server address without switching it, by running a connect attempt on the
 * IO dispatcher.
 */
package app.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The view model launches it as a suspend block (CoroutineScope) -> Unit.
class SessionRefreshCoroutine(private val owner: AccountViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val address = owner.container.settings.serverUrl.get()
        val state = owner.state
        // Puts the saved address into the state before the probe, so it is shown even while
        // loading.
        state.value = state.value.copy(serverAddress = address, serverAddressInput = address)
        withContext(Dispatchers.IO) { ConnectAttemptCoroutine(owner, false, address).run() }
    }
}
