/*
 * Exposes ReaderViewModel, SearchViewModel, LibraryViewModel and AccountViewModel operations as
 * Kotlin one-argument Function1 values. Each instance keeps its bound receiver in the inherited
 * receiver field and an integer target. invoke casts both the argument and the receiver to the
 * types that target expects, then runs one action. An action either replaces a MutableStateFlow
 * value with an updated copy, drives the TtsController reached through ReaderViewModel.database,
 * or hands a task object built around the view model to D2.G.r together with the view model's
 * viewModelScope. Every branch returns Unit.INSTANCE.
 */
package app.reader.bridge;

import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import kotlin.collections.CollectionsKt;

import reader.ReadingMode;
import theme.ReaderTheme;

import app.api.dto.AlternateChapterDto;
import app.api.dto.SourceCandidateDto;

import app.account.AccountViewModel;
import app.account.SessionState;

import app.bookimport.BookSearchUiState;
import app.bookimport.LibraryViewModel;
import app.bookimport.CandidateStatusUpdate;
import app.bookimport.LibraryUiState;
import app.bookimport.SearchViewModel;

import app.galverex.ChapterRef;

import app.reader.search.SearchHit;

import app.reader.settings.SettingsRepository;

import app.reader.ui.RecordUpdateTask;
import app.reader.ui.CandidateUi;
import app.reader.ui.CandidateUpdater;
import app.reader.ui.DirectFetchUpdater;
import app.reader.ui.FontSizeValueUpdater;
import app.reader.ui.LineHeightUpdater;
import app.reader.ui.PrefetchLookaheadUpdater;
import app.reader.ui.ReaderUiState;
import app.reader.ui.ReaderViewModel;
import app.reader.ui.ReadingModeUpdater;
import app.reader.ui.RefreshResultsTask;
import app.reader.ui.ResetBookJob;
import app.reader.ui.RetryPageLoadJob;
import app.reader.ui.ThemeUpdater;
import app.reader.ui.TtsEngineUpdater;
import app.reader.ui.TtsVoiceUpdater;

import tts.BooleanStateUpdater;
import tts.FloatStateUpdater;
import tts.IntStateUpdater;
import tts.StringStateUpdater;
import tts.TtsController;
import tts.TtsEngine;
import tts.TtsState;

import java.util.Iterator;
import java.util.List;

/**
 * Bound one-argument function references; {@link #mArity} selects which target is invoked.
 */
public final class ReaderCallbacks extends s2.h_2 implements Function1 {
    /**
     * Holds the target number that invoke switches on, not the function's arity, which goes to the
     * superclass instead. Targets 2 to 28 each have their own branch, and every other value, 29
     * included, runs the direct-fetch branch.
     */
    public final int mArity;

    /**
     * General form for callers that supply all reflection data themselves. Arity, flags, owner,
     * receiver, name and signature are forwarded to the superclass in its own parameter order, and
     * only target is kept here.
     */
    public ReaderCallbacks(int arity, Object receiver, Class owner, String name, String signature, int flags, int target) {
        super(arity, flags, owner, receiver, name, signature);
        this.mArity = target;
    }

    /**
     * Shortcut for targets bound to a ReaderViewModel. It fixes arity 1, flags 0 and owner
     * ReaderViewModel, and derives name and signature from the target through nameOf and
     * signatureOf, so both come from the same target number.
     */
    public ReaderCallbacks(int target, ReaderViewModel handler) {
        super(1, 0, ReaderViewModel.class, handler, nameOf(target), signatureOf(target));
        this.mArity = target;
    }

    /**
     * Maps targets 13 to 29 to ReaderViewModel method names, and any other value, 12 included,
     * yields searchInBook. It has to stay aligned with signatureOf and with the branches of
     * invoke.
     */
    private static String nameOf(int target) {
        switch (target) {
            case 13: return "openSearchHit";
            case 14: return "switchSource";
            case 15: return "recheckCandidate";
            case 16: return "setTtsRate";
            case 17: return "goToPage";
            case 18: return "setTtsVoice";
            case 19: return "setTtsEngine";
            case 20: return "setTtsSleepMinutes";
            case 21: return "setTtsStopAtChapterEnd";
            case 22: return "applyFixCandidate";
            case 23: return "removeBookmark";
            case 24: return "setFontSize";
            case 25: return "setLineHeight";
            case 26: return "setTheme";
            case 27: return "setReadingMode";
            case 28: return "setPrefetchLookahead";
            case 29: return "setDirectFetch";
            default: return "searchInBook";
        }
    }

    /**
     * Returns the JVM method descriptor that pairs with nameOf for the same target. For example,
     * 17 gives goToPage(I)V, meaning an int parameter and a void result. Unknown targets fall back
     * to the searchInBook descriptor.
     */
    private static String signatureOf(int target) {
        switch (target) {
            case 13: return "openSearchHit(Lcom/example/reader/reader/search/SearchHit;)V";
            case 14: return "switchSource(Lcom/example/reader/data/api/SourceCandidateDto;)V";
            case 15: return "recheckCandidate(Ljava/lang/String;)V";
            case 16: return "setTtsRate(F)V";
            case 17: return "goToPage(I)V";
            case 18: return "setTtsVoice(Ljava/lang/String;)V";
            case 19: return "setTtsEngine(Lcom/example/reader/tts/TtsEngine;)V";
            case 20: return "setTtsSleepMinutes(I)V";
            case 21: return "setTtsStopAtChapterEnd(Z)V";
            case 22: return "applyFixCandidate(Lcom/example/reader/data/api/AlternateChapterDto;)V";
            case 23: return "removeBookmark(J)V";
            case 24: return "setFontSize(I)V";
            case 25: return "setLineHeight(F)V";
            case 26: return "setTheme(Lcom/example/reader/ui/theme/ReaderThemeMode;)V";
            case 27: return "setReadingMode(Lcom/example/reader/paging/ReadingMode;)V";
            case 28: return "setPrefetchLookahead(I)V";
            case 29: return "setDirectFetch(Z)V";
            default: return "searchInBook(Ljava/lang/String;)V";
        }
    }

    /**
     * Dispatches on mArity: casts the argument and the receiver, performs the action and returns
     * Unit.INSTANCE. A wrong argument or receiver type surfaces as ClassCastException. Numeric
     * targets accept any Number and narrow it with intValue, floatValue or longValue.
     */
    @Override
    public final Object invoke(Object hit) {
        switch (this.mArity) {
            case 2: {
                String query = (String) hit;
                // Rejects a null query with an exception before any state is touched. The same
                // check guards every object-typed argument in the branches below.
                Intrinsics.checkNotNullParameter(query, "p0");
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                searchViewModel.getClass();
                MutableStateFlow state = searchViewModel.state;
                // Publishes a copy of the current search state built with the query. Case 3
                // differs only in passing the query one argument later and in the final integer.
                state.setValue(
                    BookSearchUiState.copy((BookSearchUiState) state.getValue(), query, null, false, 0, 0, null, null, false, null, null, null, null, false, false, null, null, null, null, 524286));
                return Unit.INSTANCE;
            }
            case 3: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                searchViewModel.getClass();
                MutableStateFlow state = searchViewModel.state;
                state.setValue(
                    BookSearchUiState.copy((BookSearchUiState) state.getValue(), null, query, false, 0, 0, null, null, false, null, null, null, null, false, false, null, null, null, null, 524285));
                return Unit.INSTANCE;
            }
            case 4: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                LibraryViewModel bookshelfViewModel = (LibraryViewModel) this.receiver;
                bookshelfViewModel.getClass();
                // Stores the query and loads the shelf again for it.
                bookshelfViewModel.onQueryChange(query);
                return Unit.INSTANCE;
            }
            case 5: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                LibraryViewModel bookshelfViewModel = (LibraryViewModel) this.receiver;
                bookshelfViewModel.getClass();
                MutableStateFlow state = bookshelfViewModel.uiState;
                // Only replaces the library state value with a copy that holds the query, and does
                // not call onQueryChange as case 4 does.
                state.setValue(
                    LibraryUiState.copy((LibraryUiState) state.getValue(), false, null, null, null, false, false, false, null, null, false, false, false, query, null, null, null, 61439));
                return Unit.INSTANCE;
            }
            case 6: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                LibraryViewModel bookshelfViewModel = (LibraryViewModel) this.receiver;
                bookshelfViewModel.getClass();
                MutableStateFlow state = bookshelfViewModel.uiState;
                // Same as case 5, except that the query sits one argument later in the copy call
                // and the final integer differs.
                state.setValue(
                    LibraryUiState.copy((LibraryUiState) state.getValue(), false, null, null, null, false, false, false, null, null, false, false, false, null, query, null, null, 57343));
                return Unit.INSTANCE;
            }
            case 7: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableStateFlow mutableState = accountViewModel.state;
                // Cases 7 to 10 each put the input into a different argument of SessionState.copy,
                // applied to the current value, and then publish the result with setValue.
                mutableState.setValue(
                    SessionState.copy((SessionState) mutableState.getValue(), query, null, null, false, "", "", null, null, null, false, null, false, false, false, false, 32718));
                return Unit.INSTANCE;
            }
            case 8: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableStateFlow mutableState = accountViewModel.state;
                mutableState.setValue(
                    SessionState.copy((SessionState) mutableState.getValue(), null, query, null, false, "", "", null, null, null, false, null, false, false, false, false, 32717));
                return Unit.INSTANCE;
            }
            case 9: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableStateFlow mutableState = accountViewModel.state;
                mutableState.setValue(
                    SessionState.copy((SessionState) mutableState.getValue(), null, null, query, false, "", "", null, null, null, false, null, false, false, false, false, 32715));
                return Unit.INSTANCE;
            }
            case 10: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableStateFlow mutableState = accountViewModel.state;
                mutableState.setValue(
                    SessionState.copy((SessionState) mutableState.getValue(), null, null, null, false, null, null, null, query, "", false, null, false, false, false, false, 32383));
                return Unit.INSTANCE;
            }
            case 11: {
                // Unboxes the argument directly, so a null Boolean throws NullPointerException
                // here rather than through a parameter check.
                boolean rememberLogin = (Boolean) hit;
                MutableStateFlow mutableState = ((AccountViewModel) this.receiver).state;
                boolean canRemember = ((SessionState) mutableState.getValue()).registrationOpen;
                // Turning the flag off is always accepted, but turning it on is accepted only when
                // registrationOpen is true. For example, hit true with registrationOpen false
                // leaves the state untouched.
                if (!rememberLogin || canRemember) {
                    mutableState.setValue(
                        SessionState.copy((SessionState) mutableState.getValue(), null, "", "", false, "", "", null, null, null, false, null, false, rememberLogin, false, false, 28617));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                String keyword = (String) hit;
                Intrinsics.checkNotNullParameter(keyword, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // Trims surrounding whitespace first, so input made only of spaces counts as
                // empty. For example, "  ab " becomes "ab" and "   " becomes "".
                String trimmed = StringsKt.trim(keyword).toString();
                // Empty input does not search. Instead, the state is replaced by a copy built with
                // an empty list, and no task is created.
                if (trimmed.length() == 0) {
                    MutableStateFlow mutableState = readerViewModel.uiState;
                    mutableState.setValue(
                        ReaderUiState.copy((ReaderUiState) mutableState.getValue(), false, null, null, 0, null, null, 0, null, 0, null,
                        false, false, false, null, false, false, false, 0, false, false, CollectionsKt.emptyList(), false, false,
                        false, null, null, null, false, false, false, false, null, null, null, -1572865, 3));
                } else {
                    // Non-empty input is passed to D2.G.r, together with viewModelScope, as a
                    // RefreshResultsTask that carries the trimmed text rather than the raw
                    // keyword.
                    D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new RefreshResultsTask(readerViewModel, trimmed, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                SearchHit searchHit = (SearchHit) hit;
                Intrinsics.checkNotNullParameter(searchHit, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                MutableStateFlow mutableState = readerViewModel.uiState;
                // Updates the UI state before navigating, then opens the hit's chapter at the
                // hit's character offset through openChapter. The 0, false and 6 arguments are the
                // same for every hit.
                mutableState.setValue(
                    ReaderUiState.copy((ReaderUiState) mutableState.getValue(), false, null, null, 0, null, null, 0, null, 0, null,
                    false, false, false, null, false, false, false, 0, false, false, null, false, false, false,
                    null, null, null, false, false, false, false, null, null, null, -262145, 3));
                int offset = searchHit.offset;
                ReaderViewModel.openChapter(readerViewModel, searchHit.chapterIndex, 0, false, offset, 6);
                return Unit.INSTANCE;
            }
            case 14: {
                SourceCandidateDto sourceCandidateDto = (SourceCandidateDto) hit;
                Intrinsics.checkNotNullParameter(sourceCandidateDto, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // Switching source only builds a ResetBookJob for the chosen candidate and passes
                // it to D2.G.r with viewModelScope; nothing else in this branch touches state.
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new ResetBookJob(readerViewModel, sourceCandidateDto, null), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                String candidateId = (String) hit;
                Intrinsics.checkNotNullParameter(candidateId, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // Linear search for the first candidate whose candidate.sourceId equals the
                // argument. next ends as null when the list is empty or has no match.
                Iterator iterator = ((ReaderUiState) readerViewModel.uiState.getValue()).candidates.iterator();
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!Intrinsics.areEqual(((CandidateUi) next).candidate.sourceId, candidateId));
                CandidateUi candidateUi = (CandidateUi) next;
                // Unknown ids and candidates whose rechecking flag is set are ignored, so repeated
                // calls for the same candidate do nothing while that flag is true. The status
                // update is applied before the job is built, and the value from D2.G.r is kept in
                // recheckJob.
                if (candidateUi != null && !candidateUi.rechecking) {
                    readerViewModel.updateCandidate(candidateId, new CandidateStatusUpdate(5));
                    readerViewModel.recheckJob = D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                        new CandidateUpdater(readerViewModel, candidateUi, candidateId, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                float speed = ((Number) hit).floatValue();
                TtsController ttsController = ((ReaderViewModel) this.receiver).database.getTtsController();
                ttsController.getClass();
                // Clamps the rate to the range 0.5 to 2.0, so 3.0 becomes 2.0 and 0.2 becomes 0.5.
                // Only the clamped value is persisted, stored and applied.
                float clampedSpeed = RangesKt.coerceIn(speed, 0.5F, 2.0F);
                SettingsRepository settings = ttsController.settings;
                // When settings is null, the rate is applied to the live state only and is not
                // persisted.
                if (settings != null) {
                    FloatStateUpdater speechRate = new FloatStateUpdater(settings, clampedSpeed, null);
                    D2.G.r(ttsController.scope, null, null, speechRate, 3);
                }
                MutableStateFlow stateFlow = ttsController.stateFlow;
                // The engine is read once, before the state update, and decides which playback
                // path runs below.
                boolean serverEngine = ((TtsState) stateFlow.getValue()).engine == TtsEngine.SERVER;
                Object value;
                // compareAndSet is retried with a freshly read value until it succeeds, so a
                // concurrent change to other TtsState fields is kept rather than overwritten.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        TtsState.copy((TtsState) value, false, false, false, null, null, 0, 0, null, null, clampedSpeed, null, null, 0,
                        0, false, null, false, 130559))) {}
                // The SERVER engine receives the speed directly. Other engines reapply voice
                // settings and call restartCurrent only while playing is true.
                if (serverEngine) {
                    ttsController.setPlaybackSpeed(clampedSpeed);
                } else {
                    ttsController.applyVoiceSettings();
                    if (((TtsState) stateFlow.getValue()).playing) {
                        ttsController.restartCurrent();
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                int targetPage = ((Number) hit).intValue();
                ((ReaderViewModel) this.receiver).selectPage(targetPage);
                return Unit.INSTANCE;
            }
            case 18: {
                String voice = (String) hit;
                Intrinsics.checkNotNullParameter(voice, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // Branches on the engine in the reader settings, not on TtsState.engine as the
                // rate branch does. With SERVER the voice goes to a TtsVoiceUpdater task;
                // otherwise it is persisted and applied through the controller.
                if (((ReaderUiState) readerViewModel.uiState.getValue()).settings.ttsEngine == TtsEngine.SERVER) {
                    D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new TtsVoiceUpdater(readerViewModel, voice, null), 3);
                } else {
                    TtsController ttsController = readerViewModel.database.getTtsController();
                    ttsController.getClass();
                    SettingsRepository settings = ttsController.settings;
                    if (settings != null) {
                        StringStateUpdater ttsVoice = new StringStateUpdater(settings, voice, null);
                        D2.G.r(ttsController.scope, null, null, ttsVoice, 3);
                    }
                    Object value;
                    TtsState ttsState;
                    MutableStateFlow stateFlow;
                    // Uses the same compare-and-set retry as the rate branch, writing the voice
                    // into the TTS state. applyVoiceSettings runs only after the write has
                    // succeeded.
                    do {
                        stateFlow = ttsController.stateFlow;
                        value = stateFlow.getValue();
                        ttsState = TtsState.copy((TtsState) value, false, false, false, null, null, 0, 0, null, null, 0.0F, voice, null,
                            0, 0, false, null, false, 130047);
                    } while (!stateFlow.compareAndSet(value, ttsState));
                    ttsController.applyVoiceSettings();
                    if (((TtsState) stateFlow.getValue()).playing) {
                        ttsController.restartCurrent();
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                TtsEngine engine = (TtsEngine) hit;
                Intrinsics.checkNotNullParameter(engine, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new TtsEngineUpdater(readerViewModel, engine, null), 3);
                return Unit.INSTANCE;
            }
            case 20: {
                int minutes = ((Number) hit).intValue();
                TtsController ttsController = ((ReaderViewModel) this.receiver).database.getTtsController();
                ttsController.getClass();
                // Negative durations are floored to 0, so -5 becomes 0. There is no upper bound.
                if (minutes < 0) {
                    minutes = 0;
                }
                Object value;
                TtsState ttsState;
                MutableStateFlow stateFlow;
                // The live state is updated before the value is persisted, which is the reverse of
                // the rate and voice branches.
                do {
                    stateFlow = ttsController.stateFlow;
                    value = stateFlow.getValue();
                    ttsState = TtsState.copy((TtsState) value, false, false, false, null, null, 0, 0, null, null, 0.0F, null, null,
                        minutes, 0, false, null, false, 126975);
                } while (!stateFlow.compareAndSet(value, ttsState));
                SettingsRepository settings = ttsController.settings;
                if (settings != null) {
                    IntStateUpdater sleepMinutes = new IntStateUpdater(settings, minutes, null);
                    D2.G.r(ttsController.scope, null, null, sleepMinutes, 3);
                }
                // startSleepTimer is called only when the state is active, and only after the new
                // minutes are in the state.
                if (((TtsState) stateFlow.getValue()).active) {
                    ttsController.startSleepTimer();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                boolean stopAtChapterEnd = (Boolean) hit;
                TtsController ttsController = ((ReaderViewModel) this.receiver).database.getTtsController();
                SettingsRepository settings = ttsController.settings;
                // Persists the flag first, then writes stopAtChapterEnd into the live state with
                // the same retry loop.
                if (settings != null) {
                    BooleanStateUpdater stopAtChapterEnd2 = new BooleanStateUpdater(settings, stopAtChapterEnd, null);
                    D2.G.r(ttsController.scope, null, null, stopAtChapterEnd2, 3);
                }
                MutableStateFlow stateFlow;
                Object value;
                TtsState ttsState;
                do {
                    stateFlow = ttsController.stateFlow;
                    value = stateFlow.getValue();
                    ttsState = (TtsState) value;
                } while (!stateFlow.compareAndSet(value,
                        TtsState.copy(ttsState, false, false, false, null, null, 0, 0, null, null, 0.0F, null, null, 0, 0,
                        stopAtChapterEnd, null, false, 114687)));
                return Unit.INSTANCE;
            }
            case 22: {
                AlternateChapterDto alternateChapterDto = (AlternateChapterDto) hit;
                Intrinsics.checkNotNullParameter(alternateChapterDto, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                ReaderUiState readerUiState = (ReaderUiState) readerViewModel.uiState.getValue();
                int chapterIndex = readerUiState.chapterIndex;
                // getOrNull returns null when chapterIndex is out of range, for example -1 or past
                // the end, which sends the title to the fallback.
                ChapterRef chapterRef = (ChapterRef) CollectionsKt.getOrNull(readerUiState.chapters, chapterIndex);
                String chapterTitle = alternateChapterDto.chapterTitle;
                String title;
                // The current chapter's own title is used when it is present and not blank;
                // otherwise the alternate's chapterTitle is used. For example, a chapter titled "
                // " yields the alternate's title.
                if (chapterRef != null) {
                    title = chapterRef.title;
                    if (title != null) {
                        if (StringsKt.isBlank(title)) {
                            title = null;
                        }
                        if (title == null) {
                            title = chapterTitle;
                        }
                    } else {
                        title = chapterTitle;
                    }
                } else {
                    title = chapterTitle;
                }
                int preserveOffset;
                // An offset is kept only when pendingChapter is the shown chapter and its content
                // is not blank; it is the first character of the current page's range. For
                // example, pages [0..499, 500..999] with page 1 give 500, and a page index past
                // the list gives 0.
                if (readerViewModel.pendingChapter == chapterIndex && !StringsKt.isBlank(readerUiState.content)) {
                    List pages = readerUiState.pages;
                    IntRange rangeHolder = (IntRange) CollectionsKt.getOrNull(pages, readerUiState.page);
                    if (rangeHolder != null) {
                        preserveOffset = rangeHolder.getFirst();
                    } else {
                        preserveOffset = 0;
                    }
                } else {
                    preserveOffset = 0;
                }
                // Captures requestCounter at call time, so the job receives the value current when
                // the fix was requested.
                int requestToken = readerViewModel.requestCounter;
                String sourceName = alternateChapterDto.sourceName;
                // The label is the source name, or the source id when the name is blank, followed
                // by the chapter title in full-width parentheses. For example, name "" with id
                // "s1" and title "Ch 3" gives "s1（Ch 3）".
                String label = (StringsKt.isBlank(sourceName) ? alternateChapterDto.sourceId : sourceName) + "\uff08" + chapterTitle + "\uff09";
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                    new RetryPageLoadJob(readerViewModel, requestToken, chapterIndex, alternateChapterDto, label, title, preserveOffset, null), 3);
                return Unit.INSTANCE;
            }
            case 23: {
                long recordId = ((Number) hit).longValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // The id is narrowed with longValue, so any Number is accepted; the removal itself
                // is left to RecordUpdateTask.
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new RecordUpdateTask(readerViewModel, recordId, null), 3);
                return Unit.INSTANCE;
            }
            case 24: {
                int fontSize = ((Number) hit).intValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // The settings branches from here to the default pass the raw value with no range
                // check, unlike the clamped TTS rate and sleep minutes.
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new FontSizeValueUpdater(readerViewModel, fontSize, null), 3);
                return Unit.INSTANCE;
            }
            case 25: {
                float lineHeight = ((Number) hit).floatValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new LineHeightUpdater(readerViewModel, lineHeight, null), 3);
                return Unit.INSTANCE;
            }
            case 26: {
                ReaderTheme themeMode = (ReaderTheme) hit;
                Intrinsics.checkNotNullParameter(themeMode, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new ThemeUpdater(readerViewModel, themeMode, null), 3);
                return Unit.INSTANCE;
            }
            case 27: {
                ReadingMode readingMode = (ReadingMode) hit;
                Intrinsics.checkNotNullParameter(readingMode, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                ReaderUiState readerUiState = (ReaderUiState) readerViewModel.uiState.getValue();
                List pages = readerUiState.pages;
                IntRange rangeHolder = (IntRange) CollectionsKt.getOrNull(pages, readerUiState.page);
                // Uses the first offset of the current page's range, or 0 when the page index is
                // outside pages, and passes it along with the new mode.
                int currentOffset = rangeHolder != null ? rangeHolder.getFirst() : 0;
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                    new ReadingModeUpdater(readerViewModel, readingMode, currentOffset, null), 3);
                return Unit.INSTANCE;
            }
            case 28: {
                int prefetchLookahead = ((Number) hit).intValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                    new PrefetchLookaheadUpdater(readerViewModel, prefetchLookahead, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Covers target 29 and any target without its own case; the argument must be a
                // non-null Boolean.
                boolean enabled = (Boolean) hit;
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                D2.G.r(ViewModelKt.getViewModelScope(readerViewModel), null, null, new DirectFetchUpdater(readerViewModel, enabled, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
