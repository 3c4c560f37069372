/*
 * Sends the account form to registration or login depending on the state's registerMode flag,
 * running the chosen job on the IO dispatcher.
 */
package app.account

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SyncModeCoroutine(
    private val owner: AccountViewModel,
    private val state: State<SessionState>,
) {
    suspend fun run() {
        // Reads the flag once at call time; a later change does not redirect a job already
        // started.
        if (state.value.registerMode) withContext(Dispatchers.IO) { RegisterJob(owner, null).run() }
        else withContext(Dispatchers.IO) { LoginJob(owner, null).run() }
    }
}

// RegisterJob and LoginJob are suspend lambdas (CoroutineScope) -> Boolean written in Java: run one here.
@Suppress("UNCHECKED_CAST")
private suspend fun k2.i_2.run(): Any? = coroutineScope { (this@run as suspend CoroutineScope.() -> Any?)(this) }
