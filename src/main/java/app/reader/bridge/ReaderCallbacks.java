package app.reader.bridge;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelKt;

import text.StringUtils;

import coroutines.BuildersKt;
import coroutines.JobController;

import foundation.ComposingState;
import foundation.PreparedSelection;

import textlayout.TextRangeKt;

import editing.CommitText;
import editing.TextEditState;
import editing.TextFieldValue;

import flow.MutableState;

import util.KeyTypes;
import util.ListHelpers;

import input.KeyEventKt;
import input.KeyEventWrapper;

import mathutil.RangesKt;

import functions.Function1;

import core.Unit;

import runtime.BooleanRef;
import runtime.FunctionReference;
import runtime.Intrinsics;

import ranges.RangeBase;
import ranges.RangeHolder;

import collections.ListUtils;
import collections.SearchDefaults;

import app.paging.ReadingMode;
import app.ui.theme.ReaderThemeMode;

import app.api.dto.AlternateChapterDto;
import app.api.dto.SourceCandidateDto;

import app.account.AccountViewModel;
import app.account.SessionState;

import app.bookimport.BookSearchUiState;
import app.bookimport.BookshelfViewModel;
import app.bookimport.CandidateStatusUpdate;
import app.bookimport.LibraryUiState;
import app.bookimport.SearchViewModel;

import app.galverex.ChapterRef;

import app.reader.search.SearchHit;

import app.reader.settings.SettingsRepository;

import app.reader.ui.BookmarkRemovalTask;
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
public final class ReaderCallbacks extends FunctionReference implements Function1 {
    /**
     * Selects the branch of invoke; it is set from the target argument, not from the arity passed
     * to the superclass.
     */
    public final int mArity;

    /**
     * The arity, flags, owner, receiver, name and signature all go to the superclass unchanged.
     * Only target picks the behaviour, so two references with the same arity still differ by
     * target.
     */
    public ReaderCallbacks(int arity, Object receiver, Class owner, String name, String signature, int flags, int target) {
        super(arity, flags, owner, receiver, name, signature);
        this.mArity = target;
    }

    /**
     * Binds a one-argument reference to the given view model. Targets 13 to 29 get their own name
     * and signature; every other target, 12 included, gets the searchInBook entries.
     */
    public ReaderCallbacks(int target, ReaderViewModel handler) {
        super(1, 0, ReaderViewModel.class, handler, nameOf(target), signatureOf(target));
        this.mArity = target;
    }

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

    @Override
    public final Object invoke(Object hit) {
        // Each branch casts both the argument and the bound receiver to the types its target
        // expects. Pairing a target with the wrong receiver or argument type fails with
        // ClassCastException.
        switch (this.mArity) {
            case 0: {
                KeyEvent event = ((KeyEventWrapper) hit).event;
                KeyInputHandler keyInputHandler = (KeyInputHandler) this.receiver;
                CommitText commitText;
                keyInputHandler.getClass();
                // Action 0 is ACTION_DOWN. Up events and repeats reported as other actions never
                // produce typed text here.
                boolean down = event.getAction() == 0;
                commitText = null;
                // Non-printing keys report 0 from getUnicodeChar, and 0 is an ISO control
                // character. Enter reports 10, also a control character. Both skip text entry and
                // fall through to the command lookup.
                if (down && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyCombiner deadKeys = keyInputHandler.deadKeys;
                    deadKeys.getClass();
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    if ((0x80000000 & unicodeChar) != 0) {
                        // A dead key: remember the accent and combine it with the next key.
                        deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeys.pendingDeadChar;
                        if (pendingDeadChar != null) {
                            deadKeys.pendingDeadChar = null;
                            // For example, a pending acute accent followed by 'e' combines to 'é'.
                            // getDeadChar returns 0 when the pair has no combined form, such as an
                            // accent followed by 'q'. In that case the plain key is committed and
                            // the accent is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            codePoint = deadChar;
                            if (deadChar == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        commitText = new CommitText(text, 1);
                    }
                }
                ComposingState composing = keyInputHandler.composing;
                boolean editable = keyInputHandler.editable;
                // Typed text is consumed only when the field is editable. Returning false on
                // read-only text leaves the event free for other handlers.
                if (commitText != null) {
                    if (editable) {
                        keyInputHandler.apply(ListHelpers.listOf(commitText));
                        // The composing region is cleared only after the commit has been applied,
                        // so the commit replaces whatever was being composed.
                        composing.pending = null;
                        return true;
                    }
                    return false;
                } else if (!KeyTypes.isType(KeyEventKt.getType(event), 2)) {
                    // only key-down events (type 2) are mapped to commands
                    return false;
                } else {
                    int command = keyInputHandler.keyCommandMap.commandFor(event);
                    // Command 0 means the key has no mapping, so the event is reported as
                    // unhandled.
                    if (command == 0) {
                        return false;
                    }
                    boolean needsEditable = true;
                    // Commands 18 to 25 and 44 to 48 keep needsEditable true and run only on
                    // editable text. The other listed commands also run on read-only text.
                    switch (command) {
                        case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                        case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
                        case 17: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
                        case 33: case 34: case 35: case 36: case 37: case 38: case 39: case 40:
                        case 41: case 42: case 43:
                            needsEditable = false;
                            break;
                        case 18: case 19: case 20: case 21: case 22:
                        case 23: case 24: case 25:
                        case 44: case 45: case 46: case 47: case 48:
                            break;
                        default:
                            throw null;
                    }
                    if (!needsEditable || editable) {
                        // Starts as true. The action may clear it, and its final value decides
                        // whether the key event counts as consumed.
                        BooleanRef notify = new BooleanRef();
                        notify.element = true;
                        KeyCommandAction action = new KeyCommandAction(command, keyInputHandler, notify);
                        TextLayoutSnapshot textLayoutSnapshot = keyInputHandler.layoutProvider.currentLayout();
                        TextFieldValue textFieldValue = keyInputHandler.value;
                        TextEditState textEditState = keyInputHandler.editState;
                        // The action works on a scratch selection built from the current value,
                        // layout and composing state. Nothing reaches the field until it is
                        // compared with the original below.
                        PreparedSelection preparedSelection = new PreparedSelection(textFieldValue, textEditState, textLayoutSnapshot, composing);
                        action.invoke(preparedSelection);
                        // A new value goes to valueSink only if the command changed the selection
                        // or the text. A command that moves nothing sends no update.
                        if (!TextRangeKt.sameRange(preparedSelection.selection, textFieldValue.selection) ||
                                !Intrinsics.areEqual(preparedSelection.text, textFieldValue.text)) {
                            long selection = preparedSelection.selection;
                            TextFieldValue updatedValue = TextFieldValue.copy(textFieldValue, preparedSelection.text, selection, 4);
                            keyInputHandler.valueSink.invoke(updatedValue);
                        }
                        KeyRepeatState pendingKeyRepeat = keyInputHandler.pendingKeyRepeat;
                        if (pendingKeyRepeat != null) {
                            // Any pending key repeat is marked active once a command has run,
                            // including a command that changed nothing.
                            pendingKeyRepeat.active = true;
                        }
                        return notify.element;
                    }
                    return false;
                }
            }
            case 1: {
                Throwable error = (Throwable) hit;
                ((JobController) this.receiver).failWith(error);
                return Unit.INSTANCE;
            }
            case 2: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                searchViewModel.getClass();
                MutableState state = searchViewModel.state;
                // Replaces the search state with a copy of its current value that carries the
                // query. The same pattern repeats in the branches below, each placing the argument
                // at a different position of the copy.
                state.update(null,
                    BookSearchUiState.copy((BookSearchUiState) state.getValue(), query, null, false, 0, 0, null, null, false, null, null, null, null, false, false, null, null, null, null, 524286));
                return Unit.INSTANCE;
            }
            case 3: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                searchViewModel.getClass();
                MutableState state = searchViewModel.state;
                state.update(null,
                    BookSearchUiState.copy((BookSearchUiState) state.getValue(), null, query, false, 0, 0, null, null, false, null, null, null, null, false, false, null, null, null, null, 524285));
                return Unit.INSTANCE;
            }
            case 4: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                BookshelfViewModel bookshelfViewModel = (BookshelfViewModel) this.receiver;
                bookshelfViewModel.getClass();
                MutableState state = bookshelfViewModel.state;
                state.update(null,
                    LibraryUiState.copy((LibraryUiState) state.getValue(), false, null, query, null, false, false, false, null, null, false, false, false, null, null, null, null, 65531));
                return Unit.INSTANCE;
            }
            case 5: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                BookshelfViewModel bookshelfViewModel = (BookshelfViewModel) this.receiver;
                bookshelfViewModel.getClass();
                MutableState state = bookshelfViewModel.state;
                state.update(null,
                    LibraryUiState.copy((LibraryUiState) state.getValue(), false, null, null, null, false, false, false, null, null, false, false, false, query, null, null, null, 61439));
                return Unit.INSTANCE;
            }
            case 6: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                BookshelfViewModel bookshelfViewModel = (BookshelfViewModel) this.receiver;
                bookshelfViewModel.getClass();
                MutableState state = bookshelfViewModel.state;
                state.update(null,
                    LibraryUiState.copy((LibraryUiState) state.getValue(), false, null, null, null, false, false, false, null, null, false, false, false, null, query, null, null, 57343));
                return Unit.INSTANCE;
            }
            case 7: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableState mutableState = accountViewModel.state;
                mutableState.update(null,
                    SessionState.copy((SessionState) mutableState.getValue(), query, null, null, false, "", "", null, null, null, false, null, false, false, false, false, 32718));
                return Unit.INSTANCE;
            }
            case 8: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableState mutableState = accountViewModel.state;
                mutableState.update(null,
                    SessionState.copy((SessionState) mutableState.getValue(), null, query, null, false, "", "", null, null, null, false, null, false, false, false, false, 32717));
                return Unit.INSTANCE;
            }
            case 9: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableState mutableState = accountViewModel.state;
                mutableState.update(null,
                    SessionState.copy((SessionState) mutableState.getValue(), null, null, query, false, "", "", null, null, null, false, null, false, false, false, false, 32715));
                return Unit.INSTANCE;
            }
            case 10: {
                String query = (String) hit;
                Intrinsics.checkNotNullParameter(query, "p0");
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                accountViewModel.getClass();
                MutableState mutableState = accountViewModel.state;
                mutableState.update(null,
                    SessionState.copy((SessionState) mutableState.getValue(), null, null, null, false, null, null, null, query, "", false, null, false, false, false, false, 32383));
                return Unit.INSTANCE;
            }
            case 11: {
                boolean rememberLogin = (Boolean) hit;
                MutableState mutableState = ((AccountViewModel) this.receiver).state;
                boolean canRemember = ((SessionState) mutableState.getValue()).canRemember;
                // Switching remember-login off is always accepted. Switching it on is ignored
                // unless the current session state allows remembering.
                if (!rememberLogin || canRemember) {
                    mutableState.update(null,
                        SessionState.copy((SessionState) mutableState.getValue(), null, "", "", false, "", "", null, null, null, false, null, false, rememberLogin, false, false, 28617));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                String keyword = (String) hit;
                Intrinsics.checkNotNullParameter(keyword, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // Leading and trailing whitespace are stripped before the emptiness test. "  cat "
                // searches for "cat", while "   " clears the results instead of launching a
                // search.
                String trimmed = StringUtils.trim(keyword).toString();
                if (trimmed.length() == 0) {
                    MutableState mutableState = readerViewModel.uiState;
                    mutableState.update(null,
                        ReaderUiState.copy((ReaderUiState) mutableState.getValue(), false, null, null, 0, null, null, 0, null, 0, null,
                        false, false, false, null, false, false, false, 0, false, false, SearchDefaults.INSTANCE, false, false,
                        false, null, null, null, false, false, false, false, null, null, null, -1572865, 3));
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new RefreshResultsTask(readerViewModel, trimmed, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                SearchHit searchHit = (SearchHit) hit;
                Intrinsics.checkNotNullParameter(searchHit, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                MutableState mutableState = readerViewModel.uiState;
                // The ui state is updated before the chapter opens. openChapter therefore starts
                // from the changed state, then positions at the hit's character offset.
                mutableState.update(null,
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
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new ResetBookJob(readerViewModel, sourceCandidateDto, null), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                String candidateId = (String) hit;
                Intrinsics.checkNotNullParameter(candidateId, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // Looks for the first candidate whose sourceId equals the given id.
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
                // Nothing happens when no candidate matches or a recheck is already running, so
                // repeated taps never start a second recheck. The candidate's status is updated
                // before the job is launched and stored in recheckJob.
                if (candidateUi != null && !candidateUi.rechecking) {
                    readerViewModel.updateCandidate(candidateId, new CandidateStatusUpdate(5));
                    readerViewModel.recheckJob = BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                        new CandidateUpdater(readerViewModel, candidateUi, candidateId, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                float speed = ((Number) hit).floatValue();
                TtsController ttsController = ((ReaderViewModel) this.receiver).database.ttsController;
                ttsController.getClass();
                // Rates are held between 0.5 and 2.0. For example, 3.0 becomes 2.0 and 0.2 becomes
                // 0.5; the clamped value is both stored and applied.
                float clampedSpeed = RangesKt.coerceIn(speed, 0.5F, 2.0F);
                SettingsRepository settings = ttsController.settings;
                // The rate is persisted only when a settings repository exists. The in-memory
                // state below is updated either way.
                if (settings != null) {
                    FloatStateUpdater speechRate = new FloatStateUpdater(settings, clampedSpeed, null);
                    BuildersKt.launch(ttsController.scope, null, null, speechRate, 3);
                }
                MutableState stateFlow = ttsController.stateFlow;
                // The engine is read before the state update and decides how the new rate is
                // applied.
                boolean serverEngine = ((TtsState) stateFlow.getValue()).engine == TtsEngine.SERVER;
                Object value;
                // Retries until compareAndSet succeeds. Each attempt rebuilds the copy from the
                // freshly read value, so a concurrent change to other fields is not overwritten.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        TtsState.copy((TtsState) value, false, false, false, null, null, 0, 0, null, null, clampedSpeed, null, null, 0,
                        0, false, null, false, 130559))) {}
                // The server engine takes the rate as a playback speed. Any other engine needs its
                // voice settings reapplied, and speech already playing is restarted so the new
                // rate is heard at once.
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
                ((ReaderViewModel) this.receiver).goToPage(targetPage);
                return Unit.INSTANCE;
            }
            case 18: {
                String voice = (String) hit;
                Intrinsics.checkNotNullParameter(voice, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                // With the server engine, the voice change runs as a coroutine in the view model
                // scope. Otherwise it is persisted, written to the state and applied to speech
                // already playing.
                if (((ReaderUiState) readerViewModel.uiState.getValue()).settings.engine == TtsEngine.SERVER) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new TtsVoiceUpdater(readerViewModel, voice, null), 3);
                } else {
                    TtsController ttsController = readerViewModel.database.ttsController;
                    ttsController.getClass();
                    SettingsRepository settings = ttsController.settings;
                    if (settings != null) {
                        StringStateUpdater ttsVoice = new StringStateUpdater(settings, voice, null);
                        BuildersKt.launch(ttsController.scope, null, null, ttsVoice, 3);
                    }
                    Object value;
                    TtsState ttsState;
                    MutableState stateFlow;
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
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new TtsEngineUpdater(readerViewModel, engine, null), 3);
                return Unit.INSTANCE;
            }
            case 20: {
                int minutes = ((Number) hit).intValue();
                TtsController ttsController = ((ReaderViewModel) this.receiver).database.ttsController;
                ttsController.getClass();
                // Negative minutes are treated as 0. For example, -5 is stored and persisted as 0.
                if (minutes < 0) {
                    minutes = 0;
                }
                Object value;
                TtsState ttsState;
                MutableState stateFlow;
                do {
                    stateFlow = ttsController.stateFlow;
                    value = stateFlow.getValue();
                    ttsState = TtsState.copy((TtsState) value, false, false, false, null, null, 0, 0, null, null, 0.0F, null, null,
                        minutes, 0, false, null, false, 126975);
                } while (!stateFlow.compareAndSet(value, ttsState));
                SettingsRepository settings = ttsController.settings;
                if (settings != null) {
                    IntStateUpdater sleepMinutes = new IntStateUpdater(settings, minutes, null);
                    BuildersKt.launch(ttsController.scope, null, null, sleepMinutes, 3);
                }
                // The sleep timer is restarted only while speech is active. An inactive controller
                // just keeps the new value for later.
                if (((TtsState) stateFlow.getValue()).active) {
                    ttsController.startSleepTimer();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                boolean stopAtChapterEnd = (Boolean) hit;
                TtsController ttsController = ((ReaderViewModel) this.receiver).database.ttsController;
                SettingsRepository settings = ttsController.settings;
                if (settings != null) {
                    BooleanStateUpdater stopAtChapterEnd2 = new BooleanStateUpdater(settings, stopAtChapterEnd, null);
                    BuildersKt.launch(ttsController.scope, null, null, stopAtChapterEnd2, 3);
                }
                MutableState stateFlow;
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
                ChapterRef chapterRef = (ChapterRef) ListUtils.getOrNull(chapterIndex, readerUiState.chapters);
                String chapterTitle = alternateChapterDto.chapterTitle;
                String title;
                // The current chapter's own title is used unless it is missing, null or blank. In
                // those cases the alternate chapter's title is used instead.
                if (chapterRef != null) {
                    title = chapterRef.title;
                    if (title != null) {
                        if (StringUtils.isBlank(title)) {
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
                // The reading position is kept only when the chapter being retried is the pending
                // one and it already shows non-blank content. The offset is the start of the
                // current page, or 0 when the page index is out of range.
                if (readerViewModel.pendingChapter == chapterIndex && !StringUtils.isBlank(readerUiState.content)) {
                    List pages = readerUiState.pages;
                    RangeBase rangeHolder = (RangeHolder) ListUtils.getOrNull(readerUiState.pageIndex, pages);
                    if (rangeHolder != null) {
                        preserveOffset = rangeHolder.start;
                    } else {
                        preserveOffset = 0;
                    }
                } else {
                    preserveOffset = 0;
                }
                // The request counter is read before the job is launched and passed to it as a
                // token.
                int requestToken = readerViewModel.requestCounter;
                String sourceName = alternateChapterDto.sourceName;
                // Uses the source name, or the source id when the name is blank, followed by the
                // chapter title in full-width parentheses. For example, a blank name with id "s1"
                // and title "Ch 3" gives "s1（Ch 3）".
                String label = (StringUtils.isBlank(sourceName) ? alternateChapterDto.sourceId : sourceName) + "\uff08" + chapterTitle + "\uff09";
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                    new RetryPageLoadJob(readerViewModel, requestToken, chapterIndex, alternateChapterDto, label, title, preserveOffset, null), 3);
                return Unit.INSTANCE;
            }
            case 23: {
                long recordId = ((Number) hit).longValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new BookmarkRemovalTask(readerViewModel, recordId, null), 3);
                return Unit.INSTANCE;
            }
            case 24: {
                int fontSize = ((Number) hit).intValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new FontSizeValueUpdater(readerViewModel, fontSize, null), 3);
                return Unit.INSTANCE;
            }
            case 25: {
                float lineHeight = ((Number) hit).floatValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new LineHeightUpdater(readerViewModel, lineHeight, null), 3);
                return Unit.INSTANCE;
            }
            case 26: {
                ReaderThemeMode themeMode = (ReaderThemeMode) hit;
                Intrinsics.checkNotNullParameter(themeMode, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new ThemeUpdater(readerViewModel, themeMode, null), 3);
                return Unit.INSTANCE;
            }
            case 27: {
                ReadingMode readingMode = (ReadingMode) hit;
                Intrinsics.checkNotNullParameter(readingMode, "p0");
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                ReaderUiState readerUiState = (ReaderUiState) readerViewModel.uiState.getValue();
                List pages = readerUiState.pages;
                RangeBase rangeHolder = (RangeHolder) ListUtils.getOrNull(readerUiState.pageIndex, pages);
                // The start offset of the current page is handed to the mode change, so the new
                // layout can reopen at the same text position. If the page index is out of range,
                // the offset is 0.
                int currentOffset = rangeHolder != null ? rangeHolder.start : 0;
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                    new ReadingModeUpdater(readerViewModel, readingMode, currentOffset, null), 3);
                return Unit.INSTANCE;
            }
            case 28: {
                int prefetchLookahead = ((Number) hit).intValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null,
                    new PrefetchLookaheadUpdater(readerViewModel, prefetchLookahead, null), 3);
                return Unit.INSTANCE;
            }
            // Reached by target 29 and by any target not listed above.
            default: {
                boolean enabled = (Boolean) hit;
                ReaderViewModel readerViewModel = (ReaderViewModel) this.receiver;
                readerViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(readerViewModel), null, null, new DirectFetchUpdater(readerViewModel, enabled, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
