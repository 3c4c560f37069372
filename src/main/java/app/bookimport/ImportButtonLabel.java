/*
 * Draws the text inside a button, and for two kinds an extra B1_2 element before it, choosing both
 * from one state holder by kind. Kind 0 reads a LibraryUiState and shows an uploading label while
 * importing, otherwise a confirm label. Kind 1 reads a Boolean and, while it is true, adds the
 * element and a checking label, otherwise a save-and-check label. Other kinds read an
 * UpdateUiState and add the element and checking label while step is Checking, otherwise a
 * check-for-updates label.
 */
package app.bookimport;

import J.B1_2;
import J.S2_2;

import M.U0_2;

import app.tasks.UpdateStep;
import app.tasks.UpdateUiState;

public final class ImportButtonLabel implements r2.f_2 {
    public final int kind;
    public final M.a0_2 state;

    public ImportButtonLabel(M.a0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object h(Object receiver, Object composerObj, Object changedFlags) {
        switch (this.kind) {
            case 0:
                t.U_2 scope = (t.U_2) receiver;
                M.p_2 composer = (M.p_2) composerObj;
                int intValue = ((Number) changedFlags).intValue();
                s2.k_2.f(scope, "$this$Button");
                // When the flags equal 16 under mask 17 and composer.B() returns true, only P()
                // runs and no label is drawn. Flags such as 17 or 0 always draw it.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    S2_2.b(((LibraryUiState) this.state.getValue()).importing ? "上传中…" : "确认导入", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return e2.z_2.a;
            case 1:
                t.U_2 scope2 = (t.U_2) receiver;
                M.p_2 composer2 = (M.p_2) composerObj;
                int intValue2 = ((Number) changedFlags).intValue();
                s2.k_2.f(scope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    // The U call here and the p(false) below bracket the optional element and run
                    // whether or not the Boolean is true.
                    composer2.U(1395142194);
                    U0_2 state = this.state;
                    if (((Boolean) state.getValue()).booleanValue()) {
                        B1_2.a(androidx.compose.foundation.layout.a_2.j(Y.n_2.a, 0.0F, 0.0F, 8, 0.0F, 11), 0L, 2, 0L, 0, composer2, 390, 26);
                    }
                    composer2.p(false);
                    S2_2.b(((Boolean) state.getValue()).booleanValue() ? "检查中…" : "保存并检查连接", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return e2.z_2.a;
            default:
                t.U_2 scope3 = (t.U_2) receiver;
                M.p_2 composer3 = (M.p_2) composerObj;
                int intValue3 = ((Number) changedFlags).intValue();
                s2.k_2.f(scope3, "$this$Button");
                if ((intValue3 & 17) == 16 && composer3.B()) {
                    composer3.P();
                } else {
                    composer3.U(-407582729);
                    U0_2 state2 = this.state;
                    UpdateStep step = ((UpdateUiState) state2.getValue()).step;
                    UpdateStep checking = UpdateStep.Checking;
                    // The element and the label both test the same Checking comparison, so they
                    // appear and disappear together.
                    if (step == checking) {
                        B1_2.a(androidx.compose.foundation.layout.a_2.j(Y.n_2.a, 0.0F, 0.0F, 8, 0.0F, 11), 0L, 2, 0L, 0, composer3, 390, 26);
                    }
                    composer3.p(false);
                    S2_2.b(((UpdateUiState) state2.getValue()).step == checking ? "检查中…" : "检查更新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return e2.z_2.a;
        }
    }
}
