/*
 * Builds the online book search panel through the composer from one BookSearchUiState snapshot, a
 * SearchViewModel and a back callback. Kind 0 emits the header with a back action, the title and
 * author inputs, the search button, a hint, an optional progress row and error lines. It then adds
 * either local results or a candidate summary, the candidate list, and the piracy dialog while a
 * prompt is pending. Any other kind builds a new kind-0 instance with the same three values and
 * passes it as the content of K2_2.a. Callbacks bound to the view model are stored with e0 and
 * read back with K(). They are rebuilt only when h reports a change or the slot equals emptyValue.
 * In kind 0 every U(key) is closed by a p(false) and every Y()-opened node by a p(true), so any
 * branch added or removed must keep these pairs balanced.
 */
package app.bookimport;

import app.reader.bridge.ReaderCallbacks;
import B.p0_2;
import B.q0_2;

import J.B0_2;
import J.B1_2;
import J.K2_2;
import J.S2_2;
import J.r1_2;

import dialog.PiracyPromptDialog;
import app.api.dto.BookSearchProgressDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

/**
 * Online book search panel. Kind 0 draws the panel body, any other kind wraps it in a card.
 */
public final class ImportScreenContent2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BookSearchUiState state;
    public final SearchViewModel viewModel;
    /**
     * The only path out of the panel. It goes unchanged to B0_2.f in the header row, and the
     * wrapper kind forwards it to the inner instance.
     */
    public final kotlin.jvm.functions.Function0 onBack;

    public ImportScreenContent2(BookSearchUiState state, SearchViewModel viewModel, kotlin.jvm.functions.Function0 onBack, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // All reads below come from this one snapshot, so the panel reflects the state held when
        // this instance was constructed.
        BookSearchUiState state = this.state;
        switch (this.kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) obj;
                    // When obj2 masked with 3 equals 2 and composer.B() is true, only P() runs and
                    // no part of the panel is emitted in this pass.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Y.n_2 modifier = Y.n_2.a;
                        // The 20 padding applies only to the outer column. The header, spacers and
                        // fields inside use the bare modifier.
                        Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.g(modifier, 20);
                        t.d_2 topArrangement = t.m_2.a;
                        // Outer column
                        t.w_2 columnPolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer, 0);
                        // The key hash is read before m() and d() are called. It is compared and
                        // written after the node is opened, so this read must stay ahead of the
                        // node steps.
                        int columnKeyHash = composer.P;
                        M.l0_2 columnLocals = composer.m();
                        Y.q_2 columnModifier = Y.a_2.d(composer, paddedModifier);
                        w0.n_2 nodeFactory = w0.i_2.b;
                        // The node is opened with l(nodeFactory) when composer.O is true,
                        // otherwise with h0(). The header and progress rows repeat this same open
                        // and the four X/r setters in the same order.
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        w0.h_2 setMeasurePolicy = w0.i_2.e;
                        M.d_2.X(composer, columnPolicy, setMeasurePolicy);
                        w0.h_2 setLocals = w0.i_2.d;
                        M.d_2.X(composer, columnLocals, setLocals);
                        w0.h_2 setKeyHash = w0.i_2.f;
                        // The key hash is written through A1.d_2.r only when composer.O is true or
                        // the stored K() value differs from columnKeyHash.
                        if (composer.O || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                            A1.d_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        w0.h_2 setModifier = w0.i_2.c;
                        M.d_2.X(composer, columnModifier, setModifier);
                        // Header row: title and back button
                        Y.h_2 centerVertically = Y.b_2.o;
                        t.T_2 rowPolicy = t.S_2.a(t.m_2.a, centerVertically, composer, 48);
                        int rowKeyHash = composer.P;
                        M.l0_2 rowLocals = composer.m();
                        Y.q_2 rowModifier = Y.a_2.d(composer, modifier);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        M.d_2.X(composer, rowPolicy, setMeasurePolicy);
                        M.d_2.X(composer, rowLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                            A1.d_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        M.d_2.X(composer, rowModifier, setModifier);
                        F0.J_2 headerStyle = B0_2.l(composer).g;
                        S2_2.b("在线找书", t.U_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, headerStyle, composer, 6, 0, 65532);
                        U.a_2 backButtonContent = SearchScreenComposables.closeButtonContent;
                        B0_2.f(onBack, null, false, null, null, backButtonContent, composer, 196608, 30);
                        // Closes the header row opened at the Y() above, so the spacer that
                        // follows lands in the outer column, not in the row.
                        composer.p(true);
                        // This one 8 sets the spacers, the hint's vertical padding, the local
                        // error padding, the local list gap and the summary padding. Changing it
                        // moves all of them together.
                        float spacing = 8;
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
                        // Title field
                        String title = state.title;
                        composer.U(-673825102);
                        SearchViewModel viewModel = this.viewModel;
                        // The setTitle reference depends only on viewModel. The same function
                        // instance reaches the text field on every pass until viewModel changes or
                        // the slot is empty.
                        boolean setTitleChanged = composer.h(viewModel);
                        Object setTitleRef = composer.K();
                        M.U_2 emptyValue = M.l_2.a;
                        if (setTitleChanged || setTitleRef == emptyValue) {
                            setTitleRef = new ReaderCallbacks(1, viewModel, SearchViewModel.class, "setTitle", "setTitle(Ljava/lang/String;)V", 0, 2);
                            composer.e0(setTitleRef);
                        }
                        KFunction setTitle = (KFunction) setTitleRef;
                        composer.p(false);
                        String importingKey = state.importingKey;
                        boolean searching = state.searching;
                        // Input is locked while a search runs or an import is pending, meaning
                        // importingKey is non-empty. importingKey must not be null, because length()
                        // is called on it.
                        boolean titleEnabled = !searching && importingKey.length() == 0;
                        q0_2 titleKeyboardOptions = new q0_2(0, 3, 119);
                        composer.U(-673812864);
                        // The key covers both state and viewModel because ReaderActions captures
                        // both. The bitwise | runs both h calls on every pass, so the second call
                        // never depends on the first result.
                        boolean titleActionChanged = composer.h(state) | composer.h(viewModel);
                        Object titleAction = composer.K();
                        if (titleActionChanged || titleAction == emptyValue) {
                            // Variant 0 is the title field's keyboard action. Variants 1, 2 and 3
                            // below serve the author field, the local list and the candidate list.
                            titleAction = new ReaderActions(state, viewModel, 0);
                            composer.e0(titleAction);
                        }
                        kotlin.jvm.functions.Function1 onTitleSearch = (kotlin.jvm.functions.Function1) titleAction;
                        composer.p(false);
                        p0_2 titleKeyboardActions = new p0_2(null, onTitleSearch, 47);
                        Y.q_2 titleModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        r1_2.a(title, (kotlin.jvm.functions.Function1) setTitle, titleModifier, titleEnabled, false, null,
                                SearchScreenComposables.bookNameField, SearchScreenComposables.exampleTitleField, null, null, null, null, null, false,
                                null, titleKeyboardOptions, titleKeyboardActions, true, 0, 0, null, null, null, composer, 14156160, 12779520, 0, 8159024);
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
                        // Author field
                        composer.U(-673803501);
                        boolean setAuthorChanged = composer.h(viewModel);
                        Object setAuthorRef = composer.K();
                        if (setAuthorChanged || setAuthorRef == emptyValue) {
                            setAuthorRef = new ReaderCallbacks(1, viewModel, SearchViewModel.class, "setAuthor", "setAuthor(Ljava/lang/String;)V", 0, 3);
                            composer.e0(setAuthorRef);
                        }
                        KFunction setAuthor = (KFunction) setAuthorRef;
                        composer.p(false);
                        // Same lock as the title field, recomputed from the same snapshot, so both
                        // fields always switch together.
                        boolean authorEnabled = !searching && importingKey.length() == 0;
                        q0_2 authorKeyboardOptions = new q0_2(0, 3, 119);
                        composer.U(-673790816);
                        boolean authorActionChanged = composer.h(state) | composer.h(viewModel);
                        Object authorAction = composer.K();
                        if (authorActionChanged || authorAction == emptyValue) {
                            authorAction = new ReaderActions(state, viewModel, 1);
                            composer.e0(authorAction);
                        }
                        kotlin.jvm.functions.Function1 onAuthorSearch = (kotlin.jvm.functions.Function1) authorAction;
                        composer.p(false);
                        p0_2 authorKeyboardActions = new p0_2(null, onAuthorSearch, 47);
                        Y.q_2 authorModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        kotlin.jvm.functions.Function1 onAuthorChange = (kotlin.jvm.functions.Function1) setAuthor;
                        U.a_2 authorLabel = SearchScreenComposables.authorField;
                        U.a_2 authorPlaceholder = SearchScreenComposables.exampleAuthorField;
                        r1_2.a(state.author, onAuthorChange, authorModifier, authorEnabled, false, null, authorLabel, authorPlaceholder, null, null, null, null, null, false, null, authorKeyboardOptions,
                                authorKeyboardActions, true, 0, 0, null, null, null, composer, 14156160, 12779520, 0, 8159024);
                        t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
                        // Search button
                        composer.U(-673783344);
                        boolean searchChanged = composer.h(viewModel);
                        Object searchRef = composer.K();
                        if (searchChanged || searchRef == emptyValue) {
                            searchRef = new ActionReference(0, viewModel, SearchViewModel.class, "search", "search()V", 0, 2);
                            composer.e0(searchRef);
                        }
                        KFunction search = (KFunction) searchRef;
                        composer.p(false);
                        // The button needs a non-blank title or author and no running search,
                        // local search or import. Example: title "  " and author "" stays disabled
                        // even when idle, while title "X" with everything idle and importingKey ""
                        // is enabled. localSearching locks only this button, not the two fields.
                        boolean enabled = (!StringsKt.isBlank(state.title) || !StringsKt.isBlank(state.author)) && !searching && !state.localSearching && importingKey.length() == 0;
                        Y.q_2 searchModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        // The button runs the mode's search, as the keyboard's search key does (ReaderActions 0 and 1).
                        kotlin.jvm.functions.Function0 onSearch = state.localMode ? () -> { viewModel.searchLocal(); return unit; } : (kotlin.jvm.functions.Function0) search;
                        B0_2.b(onSearch, searchModifier, enabled, null, null, null, null, null, null,
                                U.f_2.b(-1502328631, new ActionButtonLambda(0, state), composer), composer, 805306416, 504);
                        F0.J_2 hintStyle = B0_2.l(composer).l;
                        // Both the hint and the progress text take their color from
                        // B0_2.k(composer).s.
                        long statusColor = B0_2.k(composer).s;
                        S2_2.b("会搜索服务端已启用的书源。结果逐步显示；选中「导入」后才会加入书架。书源较多时可能需要 1～3 分钟。",
                                androidx.compose.foundation.layout.a_2.j(modifier, 0.0F, spacing, 0.0F, spacing, 5), statusColor, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528);
                        // Progress row while searching
                        composer.U(-673753488);
                        // Read outside the searching branch because both the progress counter and
                        // the candidate summary use the list size.
                        List candidates = state.candidates;
                        if (searching) {
                            t.j_2 progressArrangement = t.m_2.h(10);
                            Y.q_2 progressPadding = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 4, 1);
                            t.T_2 progressPolicy = t.S_2.a(progressArrangement, centerVertically, composer, 54);
                            int progressKeyHash = composer.P;
                            M.l0_2 progressLocals = composer.m();
                            Y.q_2 progressModifier = Y.a_2.d(composer, progressPadding);
                            composer.Y();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.h0();
                            }
                            M.d_2.X(composer, progressPolicy, setMeasurePolicy);
                            M.d_2.X(composer, progressLocals, setLocals);
                            if (composer.O || !Intrinsics.areEqual(composer.K(), progressKeyHash)) {
                                A1.d_2.r(progressKeyHash, composer, progressKeyHash, setKeyHash);
                            }
                            M.d_2.X(composer, progressModifier, setModifier);
                            B1_2.a(androidx.compose.foundation.layout.c_2.k(modifier, 18), 0L, 2, 0L, 0, composer, 390, 26);
                            BookSearchProgressDto progress = state.sourceProgress;
                            String message;
                            // A null progress, a null message or a blank message all give null
                            // here, and the counter text below is used instead. Otherwise the
                            // server's message is shown as is.
                            String progressText = (progress == null || (message = progress.message) == null) ? null : (StringsKt.isBlank(message) ? null : message);
                            String text;
                            if (progressText == null) {
                                // Example: done 3, total 12 and 5 candidates give "已检查 3/12 个书源，找到
                                // 5 个候选…".
                                text = "已检查 " + state.done + "/" + state.total + " 个书源，找到 " + candidates.size() + " 个候选…";
                            } else {
                                text = progressText;
                            }
                            F0.J_2 progressStyle = B0_2.l(composer).l;
                            S2_2.b(text, null, B0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, progressStyle, composer, 0, 0, 65530);
                            // p(true) closes the progress row before the p(false) below closes the
                            // group opened before the searching check. Swapping them would break
                            // the nesting.
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.U(-673726486);
                        // The search error and the import error are checked on their own. When
                        // both are non-blank, both lines are shown, the search error first.
                        if (!StringsKt.isBlank(state.searchError)) {
                            long errorColor = B0_2.k(composer).w;
                            F0.J_2 labelStyle = B0_2.l(composer).l;
                            Y.q_2 errorPadding = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 6, 1);
                            S2_2.b(state.searchError, errorPadding, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                    48, 0, 65528);
                        }
                        composer.p(false);
                        composer.U(-673714550);
                        if (!StringsKt.isBlank(state.importError)) {
                            long errorColor = B0_2.k(composer).w;
                            F0.J_2 labelStyle = B0_2.l(composer).l;
                            Y.q_2 errorPadding = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 6, 1);
                            S2_2.b(state.importError, errorPadding, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                    48, 0, 65528);
                        }
                        composer.p(false);
                        boolean localMode = state.localMode;
                        t.x_2 columnScope = t.x_2.a;
                        // Exactly one of three groups is emitted here: the local error and local
                        // list, the candidate summary, or an empty group. Each has its own key.
                        if (localMode) {
                            composer.U(590178084);
                            composer.U(-673701212);
                            // The local error is shown only in local mode. The remote errors above
                            // are shown in every mode.
                            if (!StringsKt.isBlank(state.localError)) {
                                long noticeColor = B0_2.k(composer).w;
                                F0.J_2 labelStyle = B0_2.l(composer).l;
                                Y.q_2 noticePadding = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, spacing, 1);
                                S2_2.b(state.localError, noticePadding, noticeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                                        composer, 48, 0, 65528);
                            }
                            composer.p(false);
                            Y.q_2 localListModifier = columnScope.a(modifier, true);
                            t.j_2 localListArrangement = t.m_2.h(spacing);
                            composer.U(-673679332);
                            boolean localItemsChanged = composer.h(state) | composer.h(viewModel);
                            Object localItems = composer.K();
                            if (localItemsChanged || localItems == emptyValue) {
                                // Variant 2 fills the local result list with state and viewModel
                                // captured, and is cached under the same state and viewModel key
                                // as the field actions.
                                localItems = new ReaderActions(state, viewModel, 2);
                                composer.e0(localItems);
                            }
                            kotlin.jvm.functions.Function1 localListContent = (kotlin.jvm.functions.Function1) localItems;
                            composer.p(false);
                            p.h_2.a(localListModifier, null, null, false, localListArrangement, null, null, false, localListContent, composer, 24576, 238);
                            composer.p(false);
                        } else if (!candidates.isEmpty()) {
                            composer.U(593727584);
                            // enriched wins over searching. Example: 7 candidates with enriched
                            // false and searching true give "7 个候选 · 正在校验". With both false the
                            // text is only "7 个候选".
                            String summary = candidates.size() + " 个候选" + (state.enriched
                                    ? " · 已检查章节信息"
                                    : searching ? " · 正在校验" : "");
                            F0.J_2 summaryStyle = B0_2.l(composer).m;
                            S2_2.b(summary, androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, spacing, 1), 0L, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 48, 0, 65532);
                            composer.p(false);
                        } else {
                            composer.U(594062012);
                            // The empty branch still opens and closes its own keyed group, so the
                            // layout after this point sits in the same group position in all three
                            // cases.
                            composer.p(false);
                        }
                        // Candidate list
                        Y.q_2 candidateListModifier = columnScope.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), true);
                        t.j_2 candidateListArrangement = t.m_2.h(10);
                        composer.U(-673565333);
                        boolean candidateItemsChanged = composer.h(state) | composer.h(viewModel);
                        Object candidateItems = composer.K();
                        if (candidateItemsChanged || candidateItems == emptyValue) {
                            // Variant 3 builds the candidate rows. It is rebuilt when state or
                            // viewModel changes, so each new snapshot's candidates reach the list.
                            candidateItems = new ReaderActions(state, viewModel, 3);
                            composer.e0(candidateItems);
                        }
                        kotlin.jvm.functions.Function1 candidateListContent = (kotlin.jvm.functions.Function1) candidateItems;
                        composer.p(false);
                        p.h_2.a(candidateListModifier, null, null, false, candidateListArrangement, null, null, false, candidateListContent, composer, 24576, 238);
                        composer.U(-673545943);
                        PiracyPrompt piracyPrompt = state.piracyPrompt;
                        // The dialog exists only while state.piracyPrompt is non-null. Confirm and
                        // dismiss are each bound to viewModel under their own cached group.
                        if (piracyPrompt != null) {
                            composer.U(-1864140292);
                            boolean confirmChanged = composer.h(viewModel);
                            Object confirmRef = composer.K();
                            if (confirmChanged || confirmRef == emptyValue) {
                                confirmRef = new ActionReference(0, viewModel, SearchViewModel.class, "confirmPiracyImport", "confirmPiracyImport()V", 0, 0);
                                composer.e0(confirmRef);
                            }
                            KFunction confirm = (KFunction) confirmRef;
                            composer.p(false);
                            kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirm;
                            composer.U(-1864138340);
                            boolean dismissChanged = composer.h(viewModel);
                            Object dismissRef = composer.K();
                            if (dismissChanged || dismissRef == emptyValue) {
                                dismissRef = new ActionReference(0, viewModel, SearchViewModel.class, "dismissPiracyPrompt", "dismissPiracyPrompt()V", 0, 1);
                                composer.e0(dismissRef);
                            }
                            KFunction dismiss = (KFunction) dismissRef;
                            composer.p(false);
                            // Confirm is bound to confirmPiracyImport and dismiss to
                            // dismissPiracyPrompt. Clearing or acting on the prompt is left to
                            // those view model methods.
                            PiracyPromptDialog.PiracyPromptDialog(piracyPrompt, onConfirm, (kotlin.jvm.functions.Function0) dismiss, composer, 0);
                        }
                        composer.p(false);
                        // The last p(false) closes the dialog group and this p(true) closes the
                        // outer column opened at the start of kind 0.
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) obj;
                    if ((3 & ((Number) obj2).intValue()) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // The wrapper adds only the modifier chain built with 1.0F, 0.94F and 12,
                        // the shape from A.e_2.a(24) and a color read through composer.k. The body
                        // is a kind-0 instance sharing this instance's state, viewModel and
                        // onBack.
                        K2_2.a(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.d(Y.n_2.a,
                                1.0F), 0.94F), 12, 0.0F, 2), A.e_2.a(24), ((J.P_2) composer.k(J.S_2.a)).p, 0L, 0.0F, 0.0F,
                                null, U.f_2.b(178235887, new ImportScreenContent2(state, this.viewModel, this.onBack, 0), composer), composer, 12582918, 120);
                    }
                    return unit;
                }
        }
    }
}
