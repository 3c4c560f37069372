/*
 * Runs action on url, then onDone, only if action returns normally.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SuspendCallbackRunner(
    action: suspend (String) -> Unit,
    url: String,
    onDone: () -> Unit,
) {
    action(url)
    onDone()
}
