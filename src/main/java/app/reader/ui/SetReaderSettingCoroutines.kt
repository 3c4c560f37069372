package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// ReaderActionReference kinds 0, 1, 3 and 4: each stores its reader setting through
// SettingsRepository; the view model's settings collector applies it.

class SetVolumeKeyPagingCoroutine(val viewModel: ReaderViewModel, val value: Boolean, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.container.preferences.setVolumeKeyPaging(value)
    }
}

class SetReaderBrightnessCoroutine(val viewModel: ReaderViewModel, val value: Float, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.container.preferences.setReaderBrightness(value)
    }
}

class SetReaderBoldCoroutine(val viewModel: ReaderViewModel, val value: Boolean, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.container.preferences.setReaderBold(value)
    }
}

class SetReaderMarginHCoroutine(val viewModel: ReaderViewModel, val value: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.container.preferences.setReaderMarginH(value)
    }
}
