/*
 * Builds the import confirmation UI from a LibraryViewModel and its library state holder. Kind 0
 * draws a B0_2 button wired to confirmImport, with ImportButtonLabel kind 0 as its content. Any
 * other kind builds a layout node holding several parts: a line with the parsed chapter count,
 * title and author fields bound to setImportTitle and setImportAuthor, a list area filled by
 * ImportChapterListContent, and a total-count line.
 */
package app.bookimport;

import J.B0_2;
import J.S2_2;
import J.Z2_2;
import J.a3_2;
import J.r1_2;

import M.V0_2;

import app.reader.bridge.ReaderCallbacks;
import app.util.HashUtils;

public final class ImportFormContent implements r2.e_2 {
    // 0: confirm button, 1: import form body.
    public final int kind;
    public final LibraryViewModel viewModel;
    public final M.a0_2 uiState;

    public ImportFormContent(LibraryViewModel viewModel, M.a0_2 uiState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object i(Object composerObj, Object changedFlags) {
        switch (this.kind) {
            case 0:
                M.p_2 composer = (M.p_2) composerObj;
                // When the flags equal 2 under mask 3 (for example 2 or 6) and composer.B()
                // returns true, only P() runs. Flags 0, 1 or 3 always draw.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(-895036948);
                    LibraryViewModel viewModel = this.viewModel;
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.K();
                    // The confirmImport reference is built only when h reports the view model as
                    // changed or no value is stored yet. Otherwise the stored K() value is reused,
                    // so the button keeps the same callback object across redraws.
                    if (changed || remembered == M.l_2.a) {
                        ActionReference confirmAction = new ActionReference(0, viewModel, LibraryViewModel.class, "confirmImport", "confirmImport()V", 0, 4);
                        composer.e0(confirmAction);
                        remembered = confirmAction;
                    }
                    s2.h_2 confirmFunction = (s2.h_2) remembered;
                    composer.p(false);
                    kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmFunction;
                    M.a0_2 uiStateHolder = this.uiState;
                    // Enabling needs both importing to be false and i0 on the title to be false.
                    // For example, importing true disables the button whatever the title holds.
                    B0_2.b(onConfirm, null, !((LibraryUiState) uiStateHolder.getValue()).importing && !A2.o_2.i0(((LibraryUiState) uiStateHolder.getValue()).importTitle), null, null, null, null, null, null, U.f_2.b(-1523390518, new ImportButtonLabel(uiStateHolder, 0), composer), composer, 805306368, 506);
                }
                return e2.z_2.a;
            default:
                M.p_2 composer2 = (M.p_2) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    Y.n_2 companion = Y.n_2.a;
                    // The measure policy, local scope and modifier are gathered before the node
                    // starts, then written into it in that order with M.d_2.X.
                    t.w_2 measurePolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer2, 0);
                    int compoundKeyHash = composer2.P;
                    M.l0_2 compositionLocalScope = composer2.m();
                    Y.q_2 modifier = Y.a_2.d(composer2, companion);
                    w0.j_2.d.getClass();
                    w0.n_2 constructor = w0.i_2.b;
                    composer2.Y();
                    // When composer.O is true, the node is created from the constructor through l;
                    // otherwise h0 is called instead.
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.h0();
                    }
                    M.d_2.X(composer2, measurePolicy, w0.i_2.e);
                    M.d_2.X(composer2, compositionLocalScope, w0.i_2.d);
                    w0.h_2 setCompositeKeyHash = w0.i_2.f;
                    // The compound key hash is written only when O is set or the stored K() value
                    // differs from it. For example, a stored 42 against a hash of 42 skips the
                    // write.
                    if (composer2.O || !s2.k_2.a(composer2.K(), compoundKeyHash)) {
                        HashUtils.applyCompositeKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
                    }
                    M.d_2.X(composer2, modifier, w0.i_2.c);
                    M.a0_2 uiStateHolder2 = this.uiState;
                    // The count is the full list size, so 120 parsed chapters gives the leading
                    // text, 120, then the trailing text.
                    String s = HashUtils.formatCount(((LibraryUiState) uiStateHolder2.getValue()).importChapters.size(), "已在手机上解析出 ", " 章，确认后上传到服务器。");
                    V0_2 typographyLocal = a3_2.a;
                    S2_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Z2_2) composer2.k(typographyLocal)).l, composer2, 0, 0, 65534);
                    float spacing = 8;
                    t.e_2.a(composer2, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                    String message = ((LibraryUiState) uiStateHolder2.getValue()).importTitle;
                    composer2.U(101294284);
                    LibraryViewModel viewModel2 = this.viewModel;
                    boolean changedTitle = composer2.h(viewModel2);
                    Object remembered2 = composer2.K();
                    M.U_2 empty = M.l_2.a;
                    if (changedTitle || remembered2 == empty) {
                        // Cached on the view model the same way as the confirm action, then passed
                        // to r1_2.a together with the current title from the state.
                        ReaderCallbacks titleSetter = new ReaderCallbacks(1, viewModel2, LibraryViewModel.class, "setImportTitle", "setImportTitle(Ljava/lang/String;)V", 0, 5);
                        composer2.e0(titleSetter);
                        remembered2 = titleSetter;
                    }
                    s2.h_2 titleSetterFunction = (s2.h_2) remembered2;
                    composer2.p(false);
                    Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    r1_2.a(message, (kotlin.jvm.functions.Function1) titleSetterFunction, fillWidth, false, false, null, SearchDialogComposables.bookNameHintContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer2, 1573248, 12582912, 0, 8257464);
                    t.e_2.a(composer2, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                    String author = ((LibraryUiState) uiStateHolder2.getValue()).importAuthor;
                    composer2.U(101307277);
                    boolean changedAuthor = composer2.h(viewModel2);
                    Object rememberedAuthor = composer2.K();
                    if (changedAuthor || rememberedAuthor == empty) {
                        // The author setter is cached the same way, under its own U key, so the
                        // two stored setters are kept apart.
                        ReaderCallbacks authorSetter = new ReaderCallbacks(1, viewModel2, LibraryViewModel.class, "setImportAuthor", "setImportAuthor(Ljava/lang/String;)V", 0, 6);
                        composer2.e0(authorSetter);
                        rememberedAuthor = authorSetter;
                    }
                    s2.h_2 authorSetterFunction = (s2.h_2) rememberedAuthor;
                    composer2.p(false);
                    Y.q_2 fillWidthAuthor = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    r1_2.a(author, (kotlin.jvm.functions.Function1) authorSetterFunction, fillWidthAuthor, false, false, null, SearchDialogComposables.authorHintContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer2, 1573248, 12582912, 0, 8257464);
                    t.e_2.a(composer2, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                    Y.q_2 fillHeight = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(companion, 1.0F), 160);
                    composer2.U(101318643);
                    // Unlike the setters, this item builder is keyed with f on the state holder
                    // rather than h on the view model, so it is rebuilt when the holder changes.
                    boolean changedState = composer2.f(uiStateHolder2);
                    Object remembered3 = composer2.K();
                    if (changedState || remembered3 == empty) {
                        remembered3 = new ImportChapterListContent(uiStateHolder2, 0);
                        composer2.e0(remembered3);
                    }
                    kotlin.jvm.functions.Function1 onChapters = (kotlin.jvm.functions.Function1) remembered3;
                    composer2.p(false);
                    p.h_2.a(fillHeight, null, null, false, null, null, null, false, onChapters, composer2, 6, 254);
                    composer2.U(101332486);
                    // Only the first 50 chapters are listed; show the total below.
                    if (((LibraryUiState) uiStateHolder2.getValue()).importChapters.size() > 50) {
                        // For example, 73 chapters gives the prefix, 73, then the suffix, drawn in
                        // the s color from J.S_2.a. A count of 50 or fewer draws nothing here.
                        String more = HashUtils.formatCount(((LibraryUiState) uiStateHolder2.getValue()).importChapters.size(), "… 共 ", " 章");
                        F0.J_2 moreStyle = ((Z2_2) composer2.k(typographyLocal)).l;
                        S2_2.b(more, null, ((J.P_2) composer2.k(J.S_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, moreStyle, composer2, 0, 0, 65530);
                    }
                    // p(false) matches the U(101332486) call above, and p(true) matches the node
                    // opened with Y() at the start of this body.
                    composer2.p(false);
                    composer2.p(true);
                }
                return e2.z_2.a;
        }
    }
}
