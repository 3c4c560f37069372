/*
 * Probes a server address and records the outcome in the owner's state. With switchAddress set,
 * the container is pointed at the new address before the server-info call, and back at the earlier
 * one if the attempt throws. Success reports the server's flags and login status; failure marks it
 * unreachable and logged out.
 */
package app.account

import app.network.AppCookieJar

class ConnectAttemptCoroutine(
    private val owner: AccountViewModel,
    private val switchAddress: Boolean,
    private val serverAddress: String,
) {
    suspend fun run(): Boolean {
        val previousAddress = owner.container.settings.serverUrl.get()
        val state = owner.state
        // Shows loading before the network calls; both exits reset loading to false.
        state.value = state.value.copy(message = "", loading = true)
        try {
            if (switchAddress) {
                owner.container.setServerAddress(serverAddress)
            }
            val container = owner.container
            // A throw here, or from the address switch, lands in the outer catch, so the session
            // is not cleared.
            val info = container.api.serverInfo()
            // A new address that answers starts without the previous session.
            if (switchAddress) container.clearSession()
            // Only ask the server about the session when auth is on and a session cookie is stored
            val loggedIn = if (info.authEnabled &&
                (container.network.cookieJar as AppCookieJar).cookies().any { it.name == "reader_session" }
            ) {
                try {
                    container.api.checkSession().valid
                } catch (e: Exception) {
                    container.clearSession()
                    false
                }
            } else {
                false
            }
            state.value = state.value.copy(
                serverAddress = serverAddress,
                serverAddressInput = serverAddress,
                message = "",
                loading = false,
                serverReachable = true,
                registrationOpen = info.registrationEnabled,
                loggedIn = loggedIn,
                authDisabled = !info.authEnabled,
            )
            return true
        } catch (e: Exception) {
            // Switch back to the address that was in use before the attempt
            if (switchAddress) owner.container.setServerAddress(previousAddress)
            state.value = state.value.copy(
                serverAddress = previousAddress,
                serverAddressInput = serverAddress,
                message = AccountViewModel.describeError(e),
                loading = false,
                serverReachable = false,
                loggedIn = false,
            )
            return false
        }
    }
}
