package app.reader.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class SafeCaller(
    val loadSource: LoadSourceUseCase,
    val refreshSource: RefreshSourceUseCase,
    val validateSource: ValidateSourceUseCase,
    val saveSource: SaveSourceUseCase,
) {
    /** Runs [block] and returns null on failure; cancellation is always rethrown. */
    suspend fun <T> safeCall(block: suspend () -> T): T? =
        try {
            val result = block()
            // If cancelled while block ran, this throws instead of returning the result.
            coroutineContext.ensureActive()
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure caused by cancellation surfaces as cancellation, not null.
            coroutineContext.ensureActive()
            null
        }
}
