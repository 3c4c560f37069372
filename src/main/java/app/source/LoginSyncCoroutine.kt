/*
 * Stores the result of the connection check in the status holder and, when it is true, sends a
 * login event.
 */
package app.source

import app.concurrent.MutableStateHolder
import app.concurrent.ConnectionManager
import app.concurrent.EventSender

internal suspend fun loginSyncCoroutine(
    connectionManager: ConnectionManager,
    eventSender: EventSender,
    status: MutableStateHolder<Boolean>,
) {
    status.value = connectionManager.check()
    if (status.value == true) {
        eventSender.send("login", loginPayload())
    }
}
