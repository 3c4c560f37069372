/*
 * Runs the source repository's sync on the IO dispatcher and suspends until it finishes,
 * rethrowing any exception to the caller.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ConnectionManager

suspend fun CoroutineScope.RepositorySyncTask(connection: ConnectionManager) {
    val remoteRepository = connection.sourceRepository
    withContext(Dispatchers.IO) { remoteRepository.sync() }
}
