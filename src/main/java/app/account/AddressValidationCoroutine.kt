package app.account

import app.util.normalizeServerAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressValidationCoroutine(private val owner: AccountViewModel) {
    suspend fun run() {
        val state = owner.state
        // normalizeServerAddress gives null for unusable input; the error is shown and no
        // connection is attempted.
        val address = normalizeServerAddress(state.value.serverAddressInput) ?: run {
            state.value = state.value.copy(message = "服务器地址无效")
            return
        }
        // Passing true saves the new address and probes it; the session is cleared once it answers.
        withContext(Dispatchers.IO) { ConnectAttemptCoroutine(owner, true, address).run() }
    }
}
