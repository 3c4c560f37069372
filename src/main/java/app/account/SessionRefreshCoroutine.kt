package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionRefreshCoroutine(private val owner: AccountViewModel) {
    suspend fun run() {
        val address = owner.container.settings.serverUrl.get()
        val state = owner.state
        // Shown and editable address both reset to the stored one.
        state.value = state.value.copy(serverAddress = address, serverAddressInput = address)
        // Passing false reconnects to the stored address without changing it or clearing the
        // session.
        withContext(Dispatchers.IO) { ConnectAttemptCoroutine(owner, false, address).run() }
    }
}
