/*
 * Emits one of four slot contents chosen by kind, all built around onClick: kinds 0 and 1 pass
 * E_2.f or E_2.g as content to B0_2.j, kind 2 passes app.tasks.d_2.b to B0_2.f, and any other kind
 * passes app.tasks.d_2.a to J.z_2.b together with a kind-2 BookSearchSlots wrapped by U.f_2.b.
 */
package app.bookimport;

import J.B0_2;

public final class BookSearchSlots implements r2.e_2 {
    public final int kind;
    public final r2.a_2 onClick;

    /**
     * Arguments come in the order onClick then kind, the reverse of the field order.
     */
    public BookSearchSlots(r2.a_2 onClick, int i) {
        this.kind = i;
        this.onClick = onClick;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    U.a_2 label = E_2.f;
                    B0_2.j(this.onClick, null, false, null, null, null, null, null, null, label, composer, 805306368, 510);
                }
                return e2.z_2.a;
            }
            case 1: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    U.a_2 label = E_2.g;
                    B0_2.j(this.onClick, null, false, null, null, null, null, null, null, label, composer, 805306368, 510);
                }
                return e2.z_2.a;
            }
            case 2: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    U.a_2 icon = app.tasks.d_2.b;
                    B0_2.f(this.onClick, null, false, null, null, icon, composer, 196608, 30);
                }
                return e2.z_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The nested instance shares this onClick, so the default kind depends on case
                    // 2 keeping its current content.
                    U.a_2 navigationIcon = U.f_2.b(2085721031, new BookSearchSlots(this.onClick, 2), composer);
                    J.z_2.b(app.tasks.d_2.a, null, navigationIcon, null, 0.0f, null, null, composer, 390, 250);
                }
                return e2.z_2.a;
            }
        }
    }
}
