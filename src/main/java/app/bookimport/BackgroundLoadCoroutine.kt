/*
 * Refreshes the library view model each time the source flow emits.
 */
package app.bookimport

internal suspend fun backgroundLoadCoroutine(viewModel: LibraryViewModel) =
    viewModel.repository.source.flow.collect { viewModel.refresh() }
