/*
 * Passes the query straight to the connection manager's source search.
 */
package app.source

import app.concurrent.ConnectionManager

internal suspend fun sourceQueryCoroutine(connectionManager: ConnectionManager, query: String) {
    connectionManager.searchSource(query)
}
