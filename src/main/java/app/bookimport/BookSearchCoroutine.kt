/*
 * Runs a local book search: counts shelf books on the IO dispatcher, stops with an error when
 * there are none, and otherwise searches the source repository, streaming each result list into
 * the state. Cancellation is rethrown, and any other exception ends the search with its message.
 */
package app.bookimport

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bookSearchCoroutine(viewModel: SearchViewModel, bookName: String) {
    val bookSourceHolder = viewModel.container.sourceRepository
    try {
        val enabledSources = withContext(Dispatchers.IO) { viewModel.countShelfBooks() }
        // A zero count returns before searching and leaves localHits as they were.
        if (enabledSources == 0) {
            viewModel.state.value = viewModel.state.value.copy(
                localSearching = false,
                localError = "本机还没有书源：请先到 设置 → 书源（本机） 导入 legado 书源 JSON",
            )
            return
        }
        val repo = bookSourceHolder
        withContext(Dispatchers.IO) {
            // Each callback replaces localHits with the latest list.
            repo.searchInSource(bookName) { results ->
                viewModel.state.value = viewModel.state.value.copy(localHits = results)
            }
        }
        // An empty list after the search gives a not-found message. Otherwise the error is
        // cleared. Either way the search is over.
        viewModel.state.value = viewModel.state.value.copy(
            localSearching = false,
            localError = if (viewModel.state.value.localHits.isEmpty()) "本机书源没有搜到「$bookName」" else "",
        )
    } catch (error: CancellationException) { throw error }
    catch (error: Exception) {
        // Uses a fixed message when the exception has none.
        viewModel.state.value = viewModel.state.value.copy(localSearching = false, localError = error.message ?: "本机搜索失败")
    }
}
