/*
 * Two composable bodies share this class, and the constructor picks which one runs. The first
 * constructor sets kind 0 and draws J.z_2.b with the cloud shelf content, using an
 * ImportSheetContent kind 0 built from the state, launcher, cancel callback and sheet state. The
 * second sets kind 1 and draws a B0_2 button that uses the save button content. Its click handler
 * is a SourceInputSave built from the content, bookmark, state and sheet state.
 */
package app.bookimport;

import J.B0_2;

import app.db.dao.BookmarkEntity;
import app.reader.ui.ReaderComposables;
import app.reader.ui.SourceInputSave;

public final class ImportScreenContent implements r2.e_2 {
    // 0: top app bar, 1: save button of the source input.
    public final int kind;
    public final M.a0_2 state;
    /**
     * Typed as Object because kind 0 stores the launcher here and kind 1 a callback; the casts in
     * i only hold if kind matches the constructor used.
     */
    public final Object content;
    /**
     * Holds the cancel callback for kind 0 and a BookmarkEntity for kind 1.
     */
    public final Object onCancel;
    public final M.a0_2 sheetState;

    public ImportScreenContent(M.a0_2 state, d.f_2 launcher, r2.a_2 onCancel, M.a0_2 sheetState) {
        this.kind = 0;
        this.state = state;
        this.content = launcher;
        this.onCancel = onCancel;
        this.sheetState = sheetState;
    }

    public ImportScreenContent(r2.e_2 content, BookmarkEntity onCancel, M.a0_2 state, M.a0_2 sheetState) {
        this.kind = 1;
        this.content = content;
        this.onCancel = onCancel;
        this.state = state;
        this.sheetState = sheetState;
    }

    @Override
    public final Object i(Object composerObj, Object changedFlags) {
        switch (this.kind) {
            case 0:
                M.p_2 composer = (M.p_2) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    U.a_2 cloudShelf = SearchDialogComposables.cloudShelfContent;
                    M.a0_2 sheetState = this.sheetState;
                    M.a0_2 state = this.state;
                    d.f_2 launcher = (d.f_2) this.content;
                    r2.a_2 onCancel = (r2.a_2) this.onCancel;
                    // ImportSheetContent reads sheetState as its LibraryUiState holder and uses
                    // state as the flag that its online search action sets to TRUE.
                    J.z_2.b(cloudShelf, null, null, U.f_2.b(942037673, new ImportSheetContent(state, launcher, onCancel, sheetState), composer), 0.0F, null, null, composer, 3078, 246);
                }
                return e2.z_2.a;
            default:
                M.p_2 composer2 = (M.p_2) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    composer2.U(-1824115714);
                    r2.e_2 content = (r2.e_2) this.content;
                    boolean changedContent = composer2.f(content);
                    BookmarkEntity onCancel2 = (BookmarkEntity) this.onCancel;
                    boolean changedCancel = changedContent | composer2.f(onCancel2);
                    M.a0_2 state2 = this.state;
                    boolean changedState = changedCancel | composer2.f(state2);
                    Object remembered = composer2.K();
                    // The save handler is rebuilt when the content, bookmark or state holder
                    // reports a change, or when nothing is stored. sheetState takes no part in
                    // that check.
                    if (changedState || remembered == M.l_2.a) {
                        M.a0_2 sheetState2 = this.sheetState;
                        remembered = new SourceInputSave(content, onCancel2, state2, sheetState2);
                        composer2.e0(remembered);
                    }
                    r2.a_2 onSave = (r2.a_2) remembered;
                    composer2.p(false);
                    B0_2.b(onSave, null, false, null, null, null, null, null, null, ReaderComposables.saveButton, composer2, 805306368, 510);
                }
                return e2.z_2.a;
        }
    }
}
