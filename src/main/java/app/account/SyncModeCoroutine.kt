package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncModeCoroutine(
    private val owner: AccountViewModel,
    private val state: M.a0_2<AccountState>,
) {
    suspend fun run() {
        // registerMode chooses the job; both run on the IO dispatcher.
        if (state.value.registerMode) withContext(Dispatchers.IO) { RegisterJob(owner).run() }
        else withContext(Dispatchers.IO) { LoginJob(owner).run() }
    }
}
