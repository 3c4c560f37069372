/*
 * Two composable bodies share this class, the constructor picks one, and the fields hold different
 * types for each. Kind 0 fills the library top bar with three actions: online search, import and
 * settings. Online search appears only when canSearchBooks is true and sets stateValue through
 * FlagSetter kind 0. Import opens the picker through MimeTypesSetter kind 0 and is disabled while
 * importing. Settings calls onAction. Kind 1 fills the in-book search sheet with a title, a hint,
 * a query field bound to the query holder, and a list built by ChapterListContent.
 */
package app.bookimport;

import J.S2_2;
import J.Z2_2;
import J.a3_2;
import J.r1_2;

import M.U0_2;
import M.V0_2;

import app.common.ValueChangeLambda;
import app.reader.ui.ChapterListContent;
import app.reader.ui.PreviewComposables;
import app.reader.ui.ReaderUiState;
import app.util.HashUtils;

public final class ImportSheetContent implements r2.f_2 {
    // 0: top bar actions, 1: in-book search sheet.
    public final int kind;
    /**
     * Kind 0 stores the flag set by online search here; kind 1 stores the query text holder, read
     * as a String.
     */
    public final M.a0_2 stateValue;
    /**
     * Kind 0 stores the LibraryUiState holder here; kind 1 stores the value-change callback.
     */
    public final Object uiState;
    /**
     * Kind 0 stores the picker launcher here; kind 1 stores the ReaderUiState.
     */
    public final Object launcher;
    /**
     * Kind 0 stores the settings action here; kind 1 stores the item click callback.
     */
    public final kotlin.Function onAction;

    public ImportSheetContent(M.a0_2 stateValue, d.f_2 launcher, r2.a_2 onAction, M.a0_2 uiState) {
        this.kind = 0;
        this.stateValue = stateValue;
        this.launcher = launcher;
        this.onAction = onAction;
        this.uiState = uiState;
    }

    public ImportSheetContent(r2.c_2 onValueChange, ReaderUiState readerUiState, r2.c_2 onItemClick, M.a0_2 queryState) {
        this.kind = 1;
        this.uiState = onValueChange;
        this.launcher = readerUiState;
        this.onAction = onItemClick;
        this.stateValue = queryState;
    }

    @Override
    public final Object h(Object receiver, Object composerObj, Object changedFlags) {
        switch (this.kind) {
            case 0:
                t.U_2 scope = (t.U_2) receiver;
                M.p_2 composer = (M.p_2) composerObj;
                int intValue = ((Number) changedFlags).intValue();
                s2.k_2.f(scope, "$this$TopAppBar");
                // When the flags equal 16 under mask 17 and composer.B() returns true, only P()
                // runs; flags such as 17 always draw the actions.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(-1174248155);
                    U0_2 uiStateHolder = (M.a0_2) this.uiState;
                    boolean canSearch = ((LibraryUiState) uiStateHolder.getValue()).canSearchBooks;
                    M.U_2 empty = M.l_2.a;
                    // The outer U call and the p(false) after this block run whether or not search
                    // is shown; the inner U/p pair runs only when it is.
                    if (canSearch) {
                        composer.U(-1174246027);
                        M.a0_2 stateHolder = this.stateValue;
                        boolean changedState = composer.f(stateHolder);
                        Object remembered = composer.K();
                        if (changedState || remembered == empty) {
                            // Cached per state holder through f, and FlagSetter kind 0 sets that
                            // holder to TRUE on click.
                            remembered = new FlagSetter(stateHolder, 0);
                            composer.e0(remembered);
                        }
                        r2.a_2 onSearchClick = (r2.a_2) remembered;
                        composer.p(false);
                        J.B0_2.f(onSearchClick, null, false, null, null, SearchDialogComposables.onlineSearchContent, composer, 196608, 30);
                    }
                    composer.p(false);
                    composer.U(-1174238712);
                    d.f_2 picker = (d.f_2) this.launcher;
                    boolean changedPicker = composer.h(picker);
                    Object remembered = composer.K();
                    if (changedPicker || remembered == empty) {
                        // Cached per launcher through h, so the picker callback object is kept
                        // across redraws while the launcher stays the same.
                        remembered = new MimeTypesSetter(picker, 0);
                        composer.e0(remembered);
                    }
                    r2.a_2 onImportClick = (r2.a_2) remembered;
                    composer.p(false);
                    // Import is enabled only while importing is false, read from the same holder
                    // as canSearchBooks above.
                    J.B0_2.f(onImportClick, null, !((LibraryUiState) uiStateHolder.getValue()).importing, null, null, SearchDialogComposables.importTxtContent, composer, 196608, 26);
                    J.B0_2.f((r2.a_2) this.onAction, null, false, null, null, SearchDialogComposables.settingsContent, composer, 196608, 30);
                }
                return e2.z_2.a;
            default:
                t.x_2 scope2 = (t.x_2) receiver;
                M.p_2 composer2 = (M.p_2) composerObj;
                int intValue2 = ((Number) changedFlags).intValue();
                s2.k_2.f(scope2, "$this$ModalBottomSheet");
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    Y.n_2 companion = Y.n_2.a;
                    // A full-width modifier with 20 passed to a_2.i. The node then starts in the
                    // same order as the other bodies: policy, scope, modifier, then the O check.
                    Y.q_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.d(companion, 1.0F), 20, 0.0F, 2);
                    t.w_2 measurePolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer2, 0);
                    int compoundKeyHash = composer2.P;
                    M.l0_2 compositionLocalScope = composer2.m();
                    Y.q_2 materialized = Y.a_2.d(composer2, modifier);
                    w0.j_2.d.getClass();
                    w0.n_2 constructor = w0.i_2.b;
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.h0();
                    }
                    M.d_2.X(composer2, measurePolicy, w0.i_2.e);
                    M.d_2.X(composer2, compositionLocalScope, w0.i_2.d);
                    w0.h_2 setCompositeKeyHash = w0.i_2.f;
                    // The hash is written only when O is set or the stored K() value differs from
                    // compoundKeyHash.
                    if (composer2.O || !s2.k_2.a(composer2.K(), compoundKeyHash)) {
                        HashUtils.applyCompositeKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
                    }
                    M.d_2.X(composer2, materialized, w0.i_2.c);
                    V0_2 typographyLocal = a3_2.a;
                    F0.J_2 titleStyle = ((Z2_2) composer2.k(typographyLocal)).h;
                    // composer3 is the same object as composer2, and the rest of the body draws
                    // through this alias.
                    M.p_2 composer3 = composer2;
                    S2_2.b("书内搜索", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 6, 0, 65534);
                    F0.J_2 bodyStyle = ((Z2_2) composer3.k(typographyLocal)).l;
                    S2_2.b("范围：当前章与已缓存章节；命中直接跳到那一行", null, ((J.P_2) composer3.k(J.S_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 6, 0, 65530);
                    float spacing = 8;
                    t.e_2.a(composer3, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                    U0_2 stateHolder = this.stateValue;
                    String text = (String) stateHolder.getValue();
                    Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    composer3.U(-115045767);
                    r2.c_2 onValueChange = (r2.c_2) this.uiState;
                    boolean changedValue = composer3.f(onValueChange);
                    Object remembered2 = composer3.K();
                    M.U_2 empty2 = M.l_2.a;
                    if (changedValue || remembered2 == empty2) {
                        // ValueChangeLambda is given the callback, 6 and the query holder, and is
                        // rebuilt only when the callback reports a change or nothing is stored.
                        remembered2 = new ValueChangeLambda(onValueChange, 6, stateHolder);
                        composer3.e0(remembered2);
                    }
                    r2.c_2 onValueChangeCallback = (r2.c_2) remembered2;
                    composer3.p(false);
                    ReaderUiState readerUiState;
                    // readerUiState is assigned inside this call when BookSearchSection 3 is
                    // built, and the list builder below reuses it.
                    r1_2.a(text, onValueChangeCallback, fillWidth, false, false, null, null, PreviewComposables.previewLambda, null, U.f_2.b(1228692978, new BookSearchSection(3, readerUiState = (ReaderUiState) this.launcher), composer3), null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer3, 817889664, 12582912, 0, 8256888);
                    t.e_2.a(composer3, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                    Y.q_2 fillHeight = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.d(companion, 1.0F), 0.55F);
                    composer3.U(-115024534);
                    // The list builder depends on both the reader state (h) and the click callback
                    // (f). A change in either, or no stored value, builds a new ChapterListContent
                    // with 1.
                    boolean changedReader = composer3.h(readerUiState);
                    r2.c_2 onActionLambda = (r2.c_2) this.onAction;
                    boolean changedAction = changedReader | composer3.f(onActionLambda);
                    Object remembered3 = composer3.K();
                    if (changedAction || remembered3 == empty2) {
                        remembered3 = new ChapterListContent(readerUiState, onActionLambda, 1);
                        composer3.e0(remembered3);
                    }
                    r2.c_2 onDismiss = (r2.c_2) remembered3;
                    composer3.p(false);
                    p.h_2.a(fillHeight, null, null, false, null, null, null, false, onDismiss, composer3, 6, 254);
                    t.e_2.a(composer3, androidx.compose.foundation.layout.c_2.e(companion, 12));
                    // p(true) matches the node opened with Y() at the start of this body.
                    composer3.p(true);
                }
                return e2.z_2.a;
        }
    }
}
