package app.bookimport;

/** A text field's change written into the state it shows (kind 1: the bookmark note). */
public final class StateSetter implements r2.c_2 {
    public final M.a0_2 state;
    public final int kind;

    public StateSetter(M.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object k(Object value) {
        this.state.setValue(value);
        return e2.z_2.a;
    }
}
