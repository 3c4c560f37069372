/*
 * Renders one of two pieces of sheet content, chosen by kind. Kind 0 draws a button labelled
 * ReaderComposables.cancelText whose click action is a FlagSetter over the shared state. Any other
 * kind draws a full-width text field that shows the state's String value and uses a StateSetter as
 * its change handler. Both branches hold the same M.a0_2, so the button and the field read from
 * and act on one state object.
 */
package app.reader.ui;

import app.bookimport.FlagSetter;
import app.bookimport.StateSetter;

public final class SourceFieldContent implements r2.e_2 {
    public final int kind;
    public final M.a0_2 state;

    public SourceFieldContent(M.a0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Only 0 is matched explicitly; every other kind value falls through to the text-field
        // branch.
        switch (this.kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) obj;
                    // The body is replaced by composer.P() only when the low two bits of the
                    // changed value equal 2 (for example 6 & 3 = 2) and composer.B() returns true.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(-1824111552);
                        Object rememberedValue = composer.K();
                        // The FlagSetter is built only when composer.K() returns the M.l_2.a
                        // marker; otherwise the returned object is used as is, so this branch has
                        // no other condition that rebuilds it.
                        if (rememberedValue == M.l_2.a) {
                            rememberedValue = new FlagSetter(this.state, 3);
                            composer.e0(rememberedValue);
                        }
                        r2.a_2 onClick = (r2.a_2) rememberedValue;
                        composer.p(false);
                        J.B0_2.j(onClick, null, false, null, null, null, null, null, null, ReaderComposables.cancelText,
                                composer, 805306374, 510);
                    }
                    return e2.z_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        M.a0_2 valueState = this.state;
                        String value = (String) valueState.getValue();
                        composer.U(-1824121124);
                        boolean stateChanged = composer.f(valueState);
                        Object rememberedValue = composer.K();
                        // Unlike the cancel branch, a new StateSetter is also built whenever
                        // composer.f(valueState) reports true, not only on the marker value.
                        if (stateChanged || rememberedValue == M.l_2.a) {
                            rememberedValue = new StateSetter(valueState, 1);
                            composer.e0(rememberedValue);
                        }
                        r2.c_2 onValueChange = (r2.c_2) rememberedValue;
                        composer.p(false);
                        J.r1_2.a(value, onValueChange, androidx.compose.foundation.layout.c_2.d(Y.n_2.a, 1.0F), false,
                                false, null, null, null, null, null, null, null, null, false, null, null, null, false, 0,
                                0, null, null, null, composer, 384, 0, 0, 8388600);
                    }
                    return e2.z_2.a;
                }
        }
    }
}
