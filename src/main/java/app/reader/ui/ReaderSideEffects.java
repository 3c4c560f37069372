/*
 * Reacts to three kinds of values on behalf of one ReaderViewModel, chosen by kind. Kind 0 takes
 * new ReaderSettings, stores them and repaginates when a layout-affecting setting changed. Kind 1
 * takes a TtsState and opens the chapter text-to-speech is on. Any other kind takes an IntRange
 * and turns to the page holding it. Each branch reads the current uiState first and then either
 * writes a new state or calls back into the view model, through repaginate, openChapter or
 * selectPage. Every branch returns e2.z_2.a.
 */
package app.reader.ui;

import java.util.Iterator;
import java.util.List;
import app.reader.settings.ReaderSettings;
import kotlin.ranges.IntRange;
import reader.ReadingMode;
import tts.TtsState;

public final class ReaderSideEffects implements G2.h_2 {
    /**
     * Chooses the branch in d: 0, 1, or anything else. It is fixed at construction.
     */
    public final int kind;
    public final ReaderViewModel viewModel;

    public ReaderSideEffects(int index, ReaderViewModel viewModel) {
        this.kind = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object d(Object obj, i2.d_2 continuation) {
        switch (this.kind) {
            case 0: {
                ReaderSettings newSettings = (ReaderSettings) obj;
                ReaderViewModel vm = this.viewModel;
                ReaderSettings oldSettings = ((ReaderUiState) vm.uiState.getValue()).settings;
                G2.b0_2 state = vm.uiState;
                // oldSettings was read before this write, so the comparison below still sees the
                // previous values. Mask -8193 has every bit set except 8192, so only settings is
                // replaced. mask2 3 keeps sourceProgressMessage and candidates.
                state.m(null, ReaderUiState.copy((ReaderUiState) state.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false, false, false, newSettings, false, false, false, 0, false, false, null, false, false, false, null, null, null, false, false, false, false, null, null, null, -8193, 3));
                // Only settings that change the text layout need a new pagination
                if (oldSettings.fontSize != newSettings.fontSize || oldSettings.lineHeight != newSettings.lineHeight || oldSettings.readerMarginH != newSettings.readerMarginH || oldSettings.readerBold != newSettings.readerBold || !s2.k_2.a(oldSettings.readerFontPath, newSettings.readerFontPath)) {
                    // A change limited to other fields, such as readingMode, updates the state
                    // without repaginating.
                    vm.repaginate(null, null);
                }
                return e2.z_2.a;
            }

            case 1: {
                TtsState tts = (TtsState) obj;
                ReaderViewModel vm = this.viewModel;
                ReaderUiState state = (ReaderUiState) vm.uiState.getValue();
                // Follow the chapter that text-to-speech is reading for this book
                if (tts.active && s2.k_2.a(tts.bookId, vm.bookId) && !state.loading && !state.chapters.isEmpty() && tts.chapterIndex != state.chapterIndex) {
                    ReaderViewModel.openChapter(this.viewModel, tts.chapterIndex, 0, false, 0, 14);
                }
                return e2.z_2.a;
            }

            default: {
                IntRange range = (IntRange) obj;
                ReaderViewModel vm = this.viewModel;
                ReaderUiState state = (ReaderUiState) vm.uiState.getValue();
                // This branch receives only the range, so the playing flag and chapter are read
                // from the speech state flow at this moment.
                TtsState tts = (TtsState) vm.database.getSpeech().stateFlow.getValue();
                List pages = state.pages;
                ReadingMode mode = state.settings.readingMode;
                s2.k_2.f(pages, "pages");
                s2.k_2.f(mode, "mode");
                Integer match = null;
                // While playing in paged mode, turn to the page that holds the spoken range
                if (tts.playing && range != null && tts.chapterIndex == state.contentChapterIndex && mode == ReadingMode.PAGED && pages.size() >= 2) {
                    int newPage = 0;
                    // A range starting at 0 or less, or an empty page list, maps to page 0.
                    if (!pages.isEmpty() && range.getFirst() > 0) {
                        Iterator it = pages.iterator();
                        int idx = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                idx = -1;
                                break;
                            }
                            IntRange pageRange = (IntRange) it.next();
                            // The first page whose last offset reaches the range's first wins, and if
                            // none does, the last page. Example: last offsets 100, 200, 300 give
                            // page 1 for 150 and page 2 for 350.
                            if (pageRange.getLast() >= range.getFirst()) {
                                break;
                            }
                            idx++;
                        }
                        newPage = idx < 0 ? pages.size() - 1 : idx;
                    }
                    // selectPage runs only when the found page differs from the shown one, so
                    // further ranges on the same page cause no call.
                    if (newPage != state.page) {
                        match = newPage;
                    }
                }
                if (match != null) {
                    vm.selectPage(match.intValue());
                }
                return e2.z_2.a;
            }
        }
    }
}
