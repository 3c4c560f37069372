/*
 * One no-argument callback class serves several click handlers, and kind picks what happens to the
 * shared holder. Kinds 0 and 7 set it to TRUE, kinds 1 and 4 set it to FALSE, and kinds 2 and 3
 * set it to null. Kinds 5 and 6 flip a Boolean. Kind 8 calls ReaderScreens.setPendingFlag with
 * true, and any other kind calls it with false.
 */
package app.bookimport;

import app.ui.ReaderScreens;

public final class FlagSetter implements r2.a_2 {
    // Selects which of the shared click handlers runs.
    public final int kind;
    public final M.a0_2 state;

    public FlagSetter(M.a0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return e2.z_2.a;
            case 1:
                Boolean value2 = Boolean.FALSE;
                this.state.setValue(value2);
                return e2.z_2.a;
            case 2:
                this.state.setValue(null);
                return e2.z_2.a;
            case 3:
                this.state.setValue(null);
                return e2.z_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return e2.z_2.a;
            case 5:
                M.a0_2 holder = this.state;
                // Flipping needs a Boolean already stored; a null value fails when the cast result
                // is unboxed for the negation.
                holder.setValue(!(Boolean) holder.getValue());
                return e2.z_2.a;
            case 6:
                M.a0_2 holder2 = this.state;
                holder2.setValue(!(Boolean) holder2.getValue());
                return e2.z_2.a;
            case 7:
                Boolean value3 = Boolean.TRUE;
                this.state.setValue(value3);
                return e2.z_2.a;
            case 8:
                ReaderScreens.setPendingFlag(this.state, true);
                return e2.z_2.a;
            // Every kind not matched above, including negative values and values over 8, lands
            // here.
            default:
                ReaderScreens.setPendingFlag(this.state, false);
                return e2.z_2.a;
        }
    }
}
