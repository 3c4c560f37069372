package app.common;

/**
 * A text field's change (kind 6: the in-book search query): the new text goes into the field's
 * holder, then to the caller's callback.
 */
public final class ValueChangeLambda implements r2.c_2 {
    public final r2.c_2 onValueChange;
    public final int kind;
    public final M.U0_2 holder;

    public ValueChangeLambda(r2.c_2 onValueChange, int kind, M.U0_2 holder) {
        this.onValueChange = onValueChange;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object k(Object text) {
        ((M.a0_2) this.holder).setValue(text);
        this.onValueChange.invoke(text);
        return e2.z_2.a;
    }
}
