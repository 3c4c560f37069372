/*
 * Runs one UI action chosen by the id field when invoked. Ids 0 to 2 act on a SearchViewModel, 3
 * to 7 on a LibraryViewModel, and 8 and above on a ReaderViewModel, each reached by casting the
 * inherited field f. Most actions either call a view model method or write a copy of the current
 * state back into that view model's MutableStateFlow, often with one show flag negated from a
 * fresh read of the flow. The ReaderViewModel constructor derives the reported method name and its
 * "()V" signature from the same id through methodName.
 */
package app.bookimport;

import app.reader.ui.LoadPagesJob;
import app.reader.ui.ReaderUiState;
import app.reader.ui.ReaderViewModel;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tts.TtsState;

/**
 * The id picks the action that invoke runs and, for the ReaderViewModel constructor, the method
 * name handed to the superclass.
 */
public final class ActionReference extends s2.h_2 implements Function0 {
    public final int id;

    /**
     * General constructor: forwards arity, flags, class, receiver, name and signature to the
     * superclass in the order it expects, and keeps id for invoke.
     */
    public ActionReference(int arity, Object receiver, Class cls, String name, String signature, int flags, int id) {
        super(arity, flags, cls, receiver, name, signature);
        this.id = id;
    }

    /**
     * ReaderViewModel-only constructor with zero arity and flags; name and signature both come
     * from methodName(id), so id 12 reports toggleSettings with signature toggleSettings()V.
     */
    public ActionReference(int id, ReaderViewModel readerViewModel) {
        super(0, 0, ReaderViewModel.class, readerViewModel, methodName(id), methodName(id) + "()V");
        this.id = id;
    }

    // Name of the ReaderViewModel method referenced by the given id
    private static String methodName(int id) {
        // Some ids share a name (9 and 23 toggleTts, 13 and 29 toggleSourceSheet, 14 and 18
        // loadFixCandidates). Any id outside 9 to 29, including 8, falls to toggleToc, which
        // matches the showToc flip that invoke runs for id 8.
        switch (id) {
            case 9:
                return "toggleTts";
            case 10:
                return "toggleSearch";
            case 11:
                return "toggleListenPanel";
            case 12:
                return "toggleSettings";
            case 13:
                return "toggleSourceSheet";
            case 14:
                return "loadFixCandidates";
            case 15:
                return "startWholeBookCache";
            case 16:
                return "prevChapter";
            case 17:
                return "retry";
            case 18:
                return "loadFixCandidates";
            case 19:
                return "nextChapter";
            case 20:
                return "dismissOverlays";
            case 21:
                return "dismissSearch";
            case 22:
                return "dismissSourceSheet";
            case 23:
                return "toggleTts";
            case 24:
                return "ttsPrevChapter";
            case 25:
                return "ttsNextChapter";
            case 26:
                return "ttsStop";
            case 27:
                return "dismissListen";
            case 28:
                return "dismissFixChapter";
            case 29:
                return "toggleSourceSheet";
            default:
                return "toggleToc";
        }
    }

    @Override
    public final Object invoke() {
        // The cast in each case must match the receiver: an id paired with a receiver of the other
        // view model type fails with ClassCastException.
        switch (this.id) {
            case 0:
                {
                    SearchViewModel searchViewModel = (SearchViewModel) f;
                    MutableStateFlow state = searchViewModel.state;
                    // The prompt is read before the state is rewritten, and with no prompt the
                    // action changes nothing at all.
                    PiracyPrompt piracyPrompt = ((BookSearchUiState) state.getValue()).piracyPrompt;
                    if (piracyPrompt != null) {
                        state.setValue(
                                BookSearchUiState.copy((BookSearchUiState) state.getValue(), null, null, false, 0, 0, null, null, false, null, null, null,
                                null, false, false, null, null, null, null, 262143));
                        // Passes true as the second argument, whereas TaskRunnable id 0 applies a
                        // candidate with false.
                        searchViewModel.applyResult(piracyPrompt.candidate, true);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The same state rewrite as id 0, but no candidate is applied afterwards.
                    MutableStateFlow state = ((SearchViewModel) f).state;
                    state.setValue(
                            BookSearchUiState.copy((BookSearchUiState) state.getValue(), null, null, false, 0, 0, null, null, false, null, null, null,
                            null, false, false, null, null, null, null, 262143));
                    return Unit.INSTANCE;
                }
            case 2:
                ((SearchViewModel) f).search();
                return Unit.INSTANCE;
            case 3:
                ((LibraryViewModel) f).dismissImportSheet();
                return Unit.INSTANCE;
            case 4:
                {
                    LibraryViewModel bookshelfViewModel = (LibraryViewModel) f;
                    LibraryUiState state2 = (LibraryUiState) bookshelfViewModel.uiState.getValue();
                    // With no imported chapters the action does nothing; otherwise the state2
                    // snapshot read here is what ImportBookCoroutine receives.
                    if (!state2.importChapters.isEmpty()) {
                        D2.G.r(ViewModelKt.getViewModelScope(bookshelfViewModel), null, null, new ImportBookCoroutine(bookshelfViewModel, state2, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                ((LibraryViewModel) f).loadShelf();
                return Unit.INSTANCE;
            case 6:
                {
                    MutableStateFlow state3 = ((LibraryViewModel) f).uiState;
                    state3.setValue(
                            LibraryUiState.copy((LibraryUiState) state3.getValue(), false, null, null, null, false, false, false, null, null, true,
                            false, false, null, null, null, null, 65023));
                    return Unit.INSTANCE;
                }
            case 7:
                ((LibraryViewModel) f).clearError();
                return Unit.INSTANCE;
            case 8:
                {
                    MutableStateFlow state4 = ((ReaderViewModel) f).uiState;
                    // The flow is read twice, once as the base for copy and once to negate
                    // showToc, so each call flips showToc relative to its current value.
                    state4.setValue(
                            ReaderUiState.copy((ReaderUiState) state4.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false,
                            false, !((ReaderUiState) state4.getValue()).showToc, null, false, false, false, 0, false, false, null, false,
                            false, false, null, null, null, false, false, false, false, null, null, null, -6145, 3));
                    return Unit.INSTANCE;
                }
            case 9:
                ((ReaderViewModel) f).toggleTts();
                return Unit.INSTANCE;
            case 10:
                {
                    MutableStateFlow state5 = ((ReaderViewModel) f).uiState;
                    // Flips showSearch the same way, with both the copy base and the negated flag
                    // taken from the live value.
                    state5.setValue(
                            ReaderUiState.copy((ReaderUiState) state5.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false,
                            false, false, null, false, false, false, 0, !((ReaderUiState) state5.getValue()).showSearch, false, null, false,
                            false, false, null, null, null, false, false, false, false, null, null, null, -268289, 3));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ReaderViewModel readerViewModel = (ReaderViewModel) f;
                    MutableStateFlow state6 = readerViewModel.uiState;
                    boolean showListen = ((ReaderUiState) state6.getValue()).showListen;
                    // showListen is captured before the write, so the speech check below knows
                    // whether the panel was closed beforehand and is now being opened.
                    state6.setValue(
                            ReaderUiState.copy((ReaderUiState) state6.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false,
                            false, false, null, false, false, false, 0, false, false, null, false, false, false, null,
                            null, null, !showListen, false, false, false, null, null, null, -134223873, 3));
                    // Opening the listen panel starts speech if it is not already running
                    if (!showListen && !((TtsState) readerViewModel.database.getSpeech().stateFlow.getValue()).active) {
                        readerViewModel.toggleTts();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    MutableStateFlow state7 = ((ReaderViewModel) f).uiState;
                    // Flips showSettings from its current value.
                    state7.setValue(
                            ReaderUiState.copy((ReaderUiState) state7.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false,
                            !((ReaderUiState) state7.getValue()).showSettings, false, null, false, false, false, 0, false, false, null, false,
                            false, false, null, null, null, false, false, false, false, null, null, null, -6145, 3));
                    return Unit.INSTANCE;
                }
            case 13:
                ((ReaderViewModel) f).toggleSourceSheet();
                return Unit.INSTANCE;
            case 14:
                ((ReaderViewModel) f).loadFixCandidates();
                return Unit.INSTANCE;
            case 15:
                {
                    ReaderViewModel readerViewModel2 = (ReaderViewModel) f;
                    Job pendingLoadJob = readerViewModel2.pendingLoadJob;
                    // A new load starts only when there is no pendingLoadJob or the previous one
                    // is no longer active, so repeated taps do not stack loads; an empty chapter
                    // list also makes this a no-op.
                    if (pendingLoadJob == null || !pendingLoadJob.isActive()) {
                        ReaderUiState state8 = (ReaderUiState) readerViewModel2.uiState.getValue();
                        if (!state8.chapters.isEmpty()) {
                            // Storing the returned Job here is what the isActive check above reads
                            // on the next call.
                            readerViewModel2.pendingLoadJob = D2.G.r(ViewModelKt.getViewModelScope(readerViewModel2), null, null, new LoadPagesJob(state8, readerViewModel2, null), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ReaderViewModel readerViewModel3 = (ReaderViewModel) f;
                    int chapterIndex = ((ReaderUiState) readerViewModel3.uiState.getValue()).chapterIndex;
                    // Keeps the index at 0 or above: at chapter 3 this opens chapter 2 at page 0,
                    // and at chapter 0 nothing happens.
                    if (chapterIndex > 0) {
                        ReaderViewModel.openChapter(readerViewModel3, chapterIndex - 1, 0, false, 0, 14);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ReaderViewModel readerViewModel4 = (ReaderViewModel) f;
                    ReaderUiState state9 = (ReaderUiState) readerViewModel4.uiState.getValue();
                    // When the check on content holds, the chapter list is observed again;
                    // otherwise the current chapter reopens at its saved page, so chapter 5 page 2
                    // reopens at 5, 2.
                    if (A2.o_2.i0(state9.content)) {
                        readerViewModel4.observeChapters();
                    } else {
                        ReaderViewModel.openChapter(readerViewModel4, state9.chapterIndex, state9.page, false, 0, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                ((ReaderViewModel) f).loadFixCandidates();
                return Unit.INSTANCE;
            case 19:
                {
                    ReaderViewModel readerViewModel5 = (ReaderViewModel) f;
                    ReaderUiState state10 = (ReaderUiState) readerViewModel5.uiState.getValue();
                    // Upper bound: with 10 chapters, index 8 opens 9 and index 9 does nothing; an
                    // empty list makes the bound -1, so no chapter opens.
                    if (state10.chapterIndex < state10.chapters.size() - 1) {
                        ReaderViewModel.openChapter(readerViewModel5, state10.chapterIndex + 1, 0, false, 0, 14);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                ((ReaderViewModel) f).dismissOverlays();
                return Unit.INSTANCE;
            case 21:
                {
                    MutableStateFlow state11 = ((ReaderViewModel) f).uiState;
                    state11.setValue(
                            ReaderUiState.copy((ReaderUiState) state11.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false,
                            false, false, null, false, false, false, 0, false, false, null, false, false, false, null,
                            null, null, false, false, false, false, null, null, null, -262145, 3));
                    return Unit.INSTANCE;
                }
            case 22:
                ((ReaderViewModel) f).dismissSourceSheet();
                return Unit.INSTANCE;
            case 23:
                ((ReaderViewModel) f).toggleTts();
                return Unit.INSTANCE;
            case 24:
                ((ReaderViewModel) f).database.getSpeech().prevChapter();
                return Unit.INSTANCE;
            case 25:
                ((ReaderViewModel) f).database.getSpeech().nextChapter();
                return Unit.INSTANCE;
            case 26:
                ((ReaderViewModel) f).database.getSpeech().stop();
                return Unit.INSTANCE;
            case 27:
                {
                    MutableStateFlow state12 = ((ReaderViewModel) f).uiState;
                    state12.setValue(
                            ReaderUiState.copy((ReaderUiState) state12.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false,
                            false, false, null, false, false, false, 0, false, false, null, false, false, false, null,
                            null, null, false, false, false, false, null, null, null, -134217729, 3));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ReaderViewModel readerViewModel6 = (ReaderViewModel) f;
                    Job chapterJob = readerViewModel6.chapterJob;
                    if (chapterJob != null) {
                        // Any running chapterJob is cancelled before the state rewrite; a null job
                        // is skipped.
                        chapterJob.cancel(null);
                    }
                    // requestCounter is increased on every call, even when no job was running.
                    readerViewModel6.requestCounter++;
                    MutableStateFlow state13 = readerViewModel6.uiState;
                    state13.setValue(
                            ReaderUiState.copy((ReaderUiState) state13.getValue(), false, null, null, 0, null, null, 0, null, 0, null, false,
                            false, false, null, false, false, false, 0, false, false, null, false, false, false, null,
                            f2.u_2.e, null, false, false, false, false, null, null, null, -46137345, 3));
                    return Unit.INSTANCE;
                }
            default:
                ((ReaderViewModel) f).toggleSourceSheet();
                return Unit.INSTANCE;
        }
    }
}
