/*
 * Lays out the library screen body inside the given padding as one column. The column holds a
 * query input bound to LibraryUiState.query, an import sheet while showImportSheet is set, an
 * update banner and an offline banner. After those comes exactly one of: a box while loading, an
 * error text with a retry button, fixed empty texts, or a grid of books. Last, ImportDialog
 * appears while showDialog holds true. LibraryUiState is read from the uiState holder at each use.
 * View-model callbacks are method references read back through composer1.K() and rebuilt only when
 * h(vm) is true or the read value equals emptyMarker. Every U call is matched by a later p(false)
 * and every Y by a p(true), branch by branch.
 */
package app.bookimport;

import app.reader.bridge.ReaderCallbacks;

import app.ui.BannerKt;
import app.ui.BookGridClick;
import app.ui.ImportDialogKt;
import app.util.Hashes;

import J.B0_2;
import J.B1_2;
import J.S2_2;
import J.Z2_2;
import J.a3_2;
import J.r1_2;

import M.V0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LibraryScreenContent implements Function3 {
    public final LibraryViewModel viewModel;
    public final Function0 onClick;
    /**
     * The grid and the empty check use this list, while the loading check reads books from
     * LibraryUiState instead, so the two lists can differ.
     */
    public final List books;
    public final Function1 onBookClick;
    /**
     * Used only as the first argument to ImportDialog, next to the BookSearchUiState read from
     * importSheetState.
     */
    public final SearchViewModel sheetState;
    /**
     * Holds the Boolean that decides whether ImportDialog appears; its dismiss callback is a
     * FlagSetter over this same holder.
     */
    public final M.a0_2 showDialog;
    /**
     * Read again at each check below, so every condition sees the value current at that read
     * rather than one snapshot.
     */
    public final M.a0_2 uiState;
    public final M.a0_2 importSheetState;

    public LibraryScreenContent(LibraryViewModel viewModel, Function0 onClick, List books, Function1 onBookClick,
            SearchViewModel sheetState, M.a0_2 showDialog, M.a0_2 uiState, M.a0_2 importSheetState) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.books = books;
        this.onBookClick = onBookClick;
        this.sheetState = sheetState;
        this.showDialog = showDialog;
        this.uiState = uiState;
        this.importSheetState = importSheetState;
    }

    @Override
    public final Object invoke(Object paddingValues, Object composer, Object changed) {
        t.M_2 padding = (t.M_2) paddingValues;
        M.p_2 composer1 = (M.p_2) composer;
        int changedValue = ((Number) changed).intValue();
        // A null padding throws before any layout work starts.
        Intrinsics.checkNotNullParameter(padding, "padding");
        // Skips the body when nothing it reads has changed.
        if ((((changedValue & 6) == 0 ? changedValue | (composer1.f(padding) ? 4 : 2) : changedValue) & 0x13) == 18 && composer1.B()) {
            // Reached only when the masked flags equal 18 and composer1.B() is true. A
            // changedValue of 0x10 whose f(padding) is false becomes 0x12, and 0x12 & 0x13 is 18.
            // A changedValue of 0 becomes 2 or 4, never 18, so the body runs.
            composer1.P();
        } else {
            Y.n_2 companion = Y.n_2.a;
            Y.q_2 fillMax = androidx.compose.foundation.layout.c_2.c;
            Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(fillMax, padding);
            t.d_2 horizontalArrangement = t.m_2.a;
            t.f_2 verticalArrangement = t.m_2.c;
            t.w_2 columnPolicy = t.u_2.a(verticalArrangement, Y.b_2.q, composer1, 0);
            int compositeKeyHash = composer1.P;
            M.l0_2 localMap = composer1.m();
            Y.q_2 columnModifier = Y.a_2.d(composer1, paddedModifier);
            w0.n_2 nodeFactory = w0.i_2.b;
            // Y opens the node, and O picks between l(nodeFactory) and h0. The four X-based steps
            // that follow repeat in this same order for every node built below.
            composer1.Y();
            if (composer1.O) {
                composer1.l(nodeFactory);
            } else {
                composer1.h0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            M.d_2.X(composer1, columnPolicy, setMeasurePolicy);
            w0.h_2 setLocals = w0.i_2.d;
            M.d_2.X(composer1, localMap, setLocals);
            w0.h_2 setHash = w0.i_2.f;
            // The key read before the node is compared with K(), and Hashes.applyKeyHash runs only
            // when O is true or they differ.
            if (composer1.O || !Intrinsics.areEqual(composer1.K(), compositeKeyHash)) {
                Hashes.applyKeyHash(compositeKeyHash, composer1, compositeKeyHash, setHash);
            }
            w0.h_2 setModifier = w0.i_2.c;
            M.d_2.X(composer1, columnModifier, setModifier);
            // Read once for the query text; later checks call uiState.getValue() again instead of
            // reusing state.
            LibraryUiState state = (LibraryUiState) uiState.getValue();
            String queryText = state.query;
            composer1.U(-1174216211);
            LibraryViewModel vm = this.viewModel;
            boolean changedVm = composer1.h(vm);
            Object queryRef = composer1.K();
            M.U_2 emptyMarker = M.l_2.a;
            // A new reference is built only when h(vm) is true or K() gave back emptyMarker;
            // otherwise the object read is reused as is.
            if (changedVm || queryRef == emptyMarker) {
                // Wraps vm.onQueryChange, whose JVM descriptor takes one String and returns void,
                // so r1_2.a receives it as a Function1.
                queryRef = new ReaderCallbacks(1, vm, LibraryViewModel.class, "onQueryChange", "onQueryChange(Ljava/lang/String;)V", 0, 4);
                composer1.e0(queryRef);
            }
            s2.h_2 onQueryChange = (s2.h_2) queryRef;
            composer1.p(false);
            Y.q_2 searchModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
            // Both values are reused below. 16 serves as the horizontal banner padding and as the
            // spacer after the error text; 8 serves as the spacer before the hint under the empty
            // text.
            float horizontal = 16;
            float vertical = 8;
            Y.q_2 searchPadded = androidx.compose.foundation.layout.a_2.h(searchModifier, horizontal, vertical);
            r1_2.a(queryText, (Function1) onQueryChange, searchPadded, false, false, null, null, SearchDialogComposables.searchHintContent, null, null, null, null, null, false, null,
                    null, null, true, 0, 0, null, null, null, composer1, 12583296, 12582912, 0, 8257400);
            composer1.U(-1174203231);
            // The import sheet appears only while showImportSheet is true, and its dismiss
            // callback follows the same cache rule as the query callback.
            if (((LibraryUiState) uiState.getValue()).showImportSheet) {
                composer1.U(-1174203059);
                boolean changedVm2 = composer1.h(vm);
                Object dismissRef = composer1.K();
                if (changedVm2 || dismissRef == emptyMarker) {
                    // Reference to vm.dismissImport with descriptor ()V, taking no arguments, and
                    // cast to Function0 for B0_2.a.
                    dismissRef = new ActionReference(0, vm, LibraryViewModel.class, "dismissImport", "dismissImport()V", 0, 3);
                    composer1.e0(dismissRef);
                }
                s2.h_2 dismissImport = (s2.h_2) dismissRef;
                composer1.p(false);
                // Two ImportFormContent instances over the same vm and uiState, told apart by 0
                // and 1, plus a ViewModelActionLambda with 0, fill three content slots;
                // confirmImportContent fills another.
                B0_2.a((Function0) dismissImport, U.f_2.b(2133438426, new ImportFormContent(vm, uiState, 0), composer1), null,
                        U.f_2.b(1496883804, new ViewModelActionLambda(vm, 0), composer1), null, SearchDialogComposables.confirmImportContent,
                        U.f_2.b(-1605431777, new ImportFormContent(vm, uiState, 1), composer1), null, 0L, 0L, 0L, 0L, 0.0F, null, composer1, 1772592, 0,
                        16276);
            }
            composer1.p(false);
            composer1.U(-1174118623);
            // Shown only when updateBanner is non-null and not dismissed. Clicking uses
            // this.onClick, and the trailing slot is a ViewModelActionLambda with 1.
            if (((LibraryUiState) uiState.getValue()).updateBanner != null && !((LibraryUiState) uiState.getValue()).updateBannerDismissed) {
                String banner = ((LibraryUiState) uiState.getValue()).updateBanner;
                // banner comes from a second read of uiState, so if that read gives null the text
                // falls back to the empty string.
                String bannerText = banner == null ? "" : banner;
                BannerKt.Banner(bannerText, ((J.P_2) composer1.k(J.S_2.a)).c,
                        androidx.compose.foundation.a_2.f(c3.l_2.l(androidx.compose.foundation.layout.a_2.h(companion, horizontal, 4),
                        A.e_2.a(10)), false, null, onClick, 7), U.f_2.b(-670630494, new ViewModelActionLambda(vm, 1), composer1), composer1, 3072, 0);
            }
            composer1.p(false);
            composer1.U(-1174094373);
            // The offline banner's text is fixed, and it shows whenever offline is true, whether
            // or not the update banner shows.
            if (((LibraryUiState) uiState.getValue()).offline) {
                BannerKt.Banner("\u79bb\u7ebf\u6a21\u5f0f\uff1a\u8fde\u63a5\u4e0d\u4e0a\u670d\u52a1\u5668\uff0c\u663e\u793a\u7684\u662f\u672c\u5730\u5feb\u7167\uff1b\u5df2\u7f13\u5b58\u7684\u4e66\u7167\u5e38\u53ef\u8bfb",
                        ((J.P_2) composer1.k(J.S_2.a)).h, null, null, composer1, 6, 12);
            }
            composer1.p(false);
            // What follows is a four-way choice, checked in this order: loading with an empty
            // state.books, then a non-blank error, then an empty books field, and otherwise the
            // grid.
            boolean loading = ((LibraryUiState) uiState.getValue()).loading;
            Y.i_2 centerAlignment = Y.b_2.i;
            // If loading is true but state.books already has entries, the box is skipped and the
            // error, empty and grid checks decide instead.
            if (loading && ((LibraryUiState) uiState.getValue()).books.isEmpty()) {
                composer1.U(-2036888942);
                // Builds a box over the full-size modifier with the same node sequence as the
                // outer column, holding B1_2.a with its defaults.
                u0.F_2 boxPolicy = t.r_2.e(centerAlignment, false);
                int boxKey = composer1.P;
                M.l0_2 boxLocals = composer1.m();
                Y.q_2 boxModifier = Y.a_2.d(composer1, fillMax);
                composer1.Y();
                if (composer1.O) {
                    composer1.l(nodeFactory);
                } else {
                    composer1.h0();
                }
                M.d_2.X(composer1, boxPolicy, setMeasurePolicy);
                M.d_2.X(composer1, boxLocals, setLocals);
                if (composer1.O || !Intrinsics.areEqual(composer1.K(), boxKey)) {
                    Hashes.applyKeyHash(boxKey, composer1, boxKey, setHash);
                }
                M.d_2.X(composer1, boxModifier, setModifier);
                B1_2.a(null, 0L, 0.0F, 0L, 0, composer1, 0, 31);
                composer1.p(true);
                composer1.p(false);
            } else {
                // isBlank counts an error made only of spaces as no error, so such a state goes on
                // to the book list branches.
                boolean errorBlank = StringsKt.isBlank(((LibraryUiState) uiState.getValue()).error);
                Y.g_2 columnAlignment = Y.b_2.r;
                if (!errorBlank) {
                    composer1.U(-2036649839);
                    Y.q_2 errorPadded = androidx.compose.foundation.layout.a_2.g(fillMax, 24);
                    // Column padded by 24 that holds the error text, a spacer of 16 and the retry
                    // button.
                    t.w_2 errorPolicy = t.u_2.a(t.m_2.e, columnAlignment, composer1, 54);
                    int errorKey = composer1.P;
                    M.l0_2 errorLocals = composer1.m();
                    Y.q_2 errorModifier = Y.a_2.d(composer1, errorPadded);
                    composer1.Y();
                    if (composer1.O) {
                        composer1.l(nodeFactory);
                    } else {
                        composer1.h0();
                    }
                    M.d_2.X(composer1, errorPolicy, setMeasurePolicy);
                    M.d_2.X(composer1, errorLocals, setLocals);
                    if (composer1.O || !Intrinsics.areEqual(composer1.K(), errorKey)) {
                        Hashes.applyKeyHash(errorKey, composer1, errorKey, setHash);
                    }
                    M.d_2.X(composer1, errorModifier, setModifier);
                    S2_2.b(((LibraryUiState) uiState.getValue()).error, null, ((J.P_2) composer1.k(J.S_2.a)).w, 0L, null, null, null, 0L, null,
                            new Q0.i_2(3), 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 130554);
                    t.e_2.a(composer1, androidx.compose.foundation.layout.c_2.e(companion, horizontal));
                    composer1.U(-894963293);
                    boolean loadChanged = composer1.h(vm);
                    Object loadRef = composer1.K();
                    if (loadChanged || loadRef == emptyMarker) {
                        // Retry calls vm.load, descriptor ()V, cached under the same h(vm) and
                        // emptyMarker rule as the other callbacks.
                        loadRef = new ActionReference(0, vm, LibraryViewModel.class, "load", "load()V", 0, 5);
                        composer1.e0(loadRef);
                    }
                    s2.h_2 loadAction = (s2.h_2) loadRef;
                    composer1.p(false);
                    B0_2.b((Function0) loadAction, null, false, null, null, null, null, null, null, SearchDialogComposables.retryButtonContent, composer1, 805306368, 510);
                    composer1.p(true);
                    composer1.p(false);
                } else {
                    // This branch switches from state.books to the books field, so the empty text
                    // depends on the list given to the constructor.
                    List currentBooks = books;
                    if (currentBooks.isEmpty()) {
                        composer1.U(-2035939784);
                        // A box holding an inner column, each opened with the same node sequence;
                        // that is why two p(true) calls come before the final p(false).
                        u0.F_2 emptyPolicy = t.r_2.e(centerAlignment, false);
                        int emptyKey = composer1.P;
                        M.l0_2 emptyLocals = composer1.m();
                        Y.q_2 emptyModifier = Y.a_2.d(composer1, fillMax);
                        composer1.Y();
                        if (composer1.O) {
                            composer1.l(nodeFactory);
                        } else {
                            composer1.h0();
                        }
                        M.d_2.X(composer1, emptyPolicy, setMeasurePolicy);
                        M.d_2.X(composer1, emptyLocals, setLocals);
                        if (composer1.O || !Intrinsics.areEqual(composer1.K(), emptyKey)) {
                            Hashes.applyKeyHash(emptyKey, composer1, emptyKey, setHash);
                        }
                        M.d_2.X(composer1, emptyModifier, setModifier);
                        t.w_2 emptyColumn = t.u_2.a(verticalArrangement, columnAlignment, composer1, 48);
                        int emptyColumnKey = composer1.P;
                        M.l0_2 emptyColumnLocals = composer1.m();
                        Y.q_2 emptyColumnModifier = Y.a_2.d(composer1, companion);
                        composer1.Y();
                        if (composer1.O) {
                            composer1.l(nodeFactory);
                        } else {
                            composer1.h0();
                        }
                        M.d_2.X(composer1, emptyColumn, setMeasurePolicy);
                        M.d_2.X(composer1, emptyColumnLocals, setLocals);
                        if (composer1.O || !Intrinsics.areEqual(composer1.K(), emptyColumnKey)) {
                            Hashes.applyKeyHash(emptyColumnKey, composer1, emptyColumnKey, setHash);
                        }
                        M.d_2.X(composer1, emptyColumnModifier, setModifier);
                        // The first fixed text is used when query is blank and the second when it
                        // is not. A query of only spaces counts as blank, picks the first text and
                        // also shows the hint below.
                        String emptyText = StringsKt.isBlank(((LibraryUiState) uiState.getValue()).query) ? "\u4e66\u67b6\u8fd8\u662f\u7a7a\u7684"
                                : "\u6ca1\u6709\u5339\u914d\u7684\u4e66";
                        V0_2 typographyLocal = a3_2.a;
                        F0.J_2 emptyStyle = ((Z2_2) composer1.k(typographyLocal)).j;
                        V0_2 colorSchemeLocal = J.S_2.a;
                        S2_2.b(emptyText, null, ((J.P_2) composer1.k(colorSchemeLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, emptyStyle, composer1, 0, 0, 65530);
                        composer1.U(101442242);
                        // The spacer of 8 and the hint text appear only for a blank query,
                        // matching the first text choice above.
                        if (StringsKt.isBlank(((LibraryUiState) uiState.getValue()).query)) {
                            t.e_2.a(composer1, androidx.compose.foundation.layout.c_2.e(companion, vertical));
                            F0.J_2 hintStyle = ((Z2_2) composer1.k(typographyLocal)).l;
                            S2_2.b("\u5728\u7f51\u9875\u7aef\u5bfc\u5165\u4e66\u7c4d\u540e\uff0c\u8fd9\u91cc\u4f1a\u81ea\u52a8\u51fa\u73b0",
                                    null, ((J.P_2) composer1.k(colorSchemeLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, hintStyle, composer1, 6, 0, 65530);
                        }
                        composer1.p(false);
                        composer1.p(true);
                        composer1.p(true);
                        composer1.p(false);
                    } else {
                        composer1.U(-2034929494);
                        // Grid cells are built from 110, with padding of 12 on all four sides and
                        // gaps of 12 in both directions.
                        v.a_2 gridCells = new v.a_2(110);
                        float spacing = 12;
                        t.N_2 gridPadding = new t.N_2(spacing, spacing, spacing, spacing);
                        t.j_2 gapVertical = t.m_2.h(spacing);
                        t.j_2 gapHorizontal = t.m_2.h(spacing);
                        composer1.U(-1174010743);
                        boolean booksChanged = composer1.h(currentBooks);
                        Function1 onBookClickHolder = onBookClick;
                        // Bitwise | makes both h(currentBooks) and f(onBookClickHolder) run on
                        // every pass, unlike ||. The click object is rebuilt if either is true or
                        // K() returns emptyMarker.
                        boolean clickChanged = booksChanged | composer1.f(onBookClickHolder);
                        Object clickRef = composer1.K();
                        if (clickChanged || clickRef == emptyMarker) {
                            clickRef = new BookGridClick(currentBooks, 4, onBookClickHolder);
                            composer1.e0(clickRef);
                        }
                        Function1 onBookSelect = (Function1) clickRef;
                        composer1.p(false);
                        p2.b_2.a(gridCells, null, null, gridPadding, false, gapVertical, gapHorizontal, null, false, onBookSelect, composer1, 1772544);
                        composer1.p(false);
                    }
                }
            }
            composer1.U(-1174002693);
            M.a0_2 showDialogHolder = this.showDialog;
            // The holder value is cast to Boolean and unboxed, so a null value throws here.
            if ((Boolean) showDialogHolder.getValue()) {
                // Read only while the dialog is shown, then passed with sheetState and a changed
                // value of 0 to ImportDialog.
                BookSearchUiState value = (BookSearchUiState) this.importSheetState.getValue();
                composer1.U(-1173997642);
                boolean dialogChanged = composer1.f(showDialogHolder);
                Object dialogRef = composer1.K();
                if (dialogChanged || dialogRef == emptyMarker) {
                    // FlagSetter over showDialogHolder with 1 is the dismiss callback; it is
                    // rebuilt when f(showDialogHolder) is true or K() returns emptyMarker.
                    dialogRef = new FlagSetter(showDialogHolder, 1);
                    composer1.e0(dialogRef);
                }
                Function0 onDismiss = (Function0) dialogRef;
                composer1.p(false);
                ImportDialogKt.ImportDialog(sheetState, value, onDismiss, composer1, 0);
            }
            composer1.p(false);
            // Pairs with the Y at the start of the outer column; every U above already has its
            // p(false) before this point.
            composer1.p(true);
        }
        return Unit.INSTANCE;
    }
}
