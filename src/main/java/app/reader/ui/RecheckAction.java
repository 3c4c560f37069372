/*
 * Supplies a no-argument callback that, when b() runs, passes the stored index, the value 0 and
 * Boolean.TRUE to onRecheck.h and then returns e2.z_2.a.
 */
package app.reader.ui;

public final class RecheckAction implements r2.a_2 {
    public final r2.f_2 onRecheck;
    public final int index;

    public RecheckAction(r2.f_2 onRecheck, int index) {
        this.onRecheck = onRecheck;
        this.index = index;
    }

    @Override
    public final Object b() {
        Integer numBooks = this.index;
        Integer zero = 0;
        Boolean trueValue = Boolean.TRUE;
        this.onRecheck.h(numBooks, zero, trueValue);
        return e2.z_2.a;
    }
}
