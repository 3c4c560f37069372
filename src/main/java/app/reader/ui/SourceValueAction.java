/*
 * Passes the stored String to onSubmit when b() is invoked.
 */
package app.reader.ui;

public final class SourceValueAction implements r2.a_2 {
    public final int kind;
    public final r2.c_2 onSubmit;
    public final String value;

    public SourceValueAction(int kind, String value, r2.c_2 onSubmit) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.value = value;
    }

    @Override
    public final Object b() {
        // Both branches make the same call, so kind does not change the outcome. Every kind
        // submits value, which the constructor stores without a null check.
        switch (this.kind) {
            case 0:
                {
                    this.onSubmit.k(this.value);
                    return e2.z_2.a;
                }
            default:
                {
                    this.onSubmit.k(this.value);
                    return e2.z_2.a;
                }
        }
    }
}
