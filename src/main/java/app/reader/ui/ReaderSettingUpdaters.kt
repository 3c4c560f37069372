package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import reader.ReadingMode
import theme.ReaderTheme
import tts.TtsEngine

// The reader settings sheet's writes (ReaderCallbacks 19, 24–29, and 18 with the server engine;
// ReaderActionReference 0, 1, 3, 4 below),
// launched in the view model's scope: each stores its setting, and the settings flow applies it.

class FontSizeValueUpdater(private val vm: ReaderViewModel, private val value: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setFontSize(value) }
}

class LineHeightUpdater(private val vm: ReaderViewModel, private val value: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setLineHeight(value) }
}

class ThemeUpdater(private val vm: ReaderViewModel, private val value: ReaderTheme, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setTheme(value) }
}

class PrefetchLookaheadUpdater(private val vm: ReaderViewModel, private val value: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setPrefetchLookahead(value) }
}

class DirectFetchUpdater(private val vm: ReaderViewModel, private val value: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setDirectFetch(value) }
}

class TtsEngineUpdater(private val vm: ReaderViewModel, private val value: TtsEngine, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setTtsEngine(value) }
}

class TtsVoiceUpdater(private val vm: ReaderViewModel, private val value: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setTtsServerVoice(value) }
}

/** A new reading mode; the chapter reopens at [offset], the start of the page that was shown. */
class ReadingModeUpdater(
    private val vm: ReaderViewModel,
    private val value: ReadingMode,
    private val offset: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.database.settingsRepository.setReadingMode(value)
        val state = vm.uiState.first { it.settings.readingMode == value }
        vm.openChapter(state.chapterIndex, 0, true, offset)
    }
}

class SetVolumeKeyPagingCoroutine(private val vm: ReaderViewModel, private val value: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setVolumeKeyPaging(value) }
}

class SetReaderBrightnessCoroutine(private val vm: ReaderViewModel, private val value: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setReaderBrightness(value) }
}

class SetReaderBoldCoroutine(private val vm: ReaderViewModel, private val value: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setReaderBold(value) }
}

class SetReaderMarginHCoroutine(private val vm: ReaderViewModel, private val value: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { vm.database.settingsRepository.setReaderMarginH(value) }
}
