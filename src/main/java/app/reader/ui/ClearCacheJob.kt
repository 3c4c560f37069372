/*
 * Copies every settings value the settings repository emits into the reader state for as long as
 * collection runs.
 */
package app.reader.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.clearCache(viewModel: ReaderViewModel) {
    val settings = viewModel.database.settingsRepository.settings
    settings.collect {
        viewModel.state.value = viewModel.state.value.copy(settings = it)
    }
}
