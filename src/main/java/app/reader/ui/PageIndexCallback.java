/*
 * Receives a packed size, masks off its low 32 bits and writes that int to the page slider state
 * with i. Both branches of the switch do the same thing, so the kind passed to the constructor
 * makes no difference to what is stored.
 */
package app.reader.ui;

public final class PageIndexCallback implements r2.c_2 {
    public final int kind;
    public final M.e0_2 $pageSlider;

    public PageIndexCallback(M.e0_2 pageSlider, int kind) {
        this.kind = kind;
        this.$pageSlider = pageSlider;
    }

    @Override
    public final Object k(Object obj) {
        int kind = this.kind;
        R0.j_2 size = (R0.j_2) obj;
        // The low 32 bits of the packed size are stored in the state
        switch (kind) {
            case 0: {
                int lowBits = (int) (size.a & 0xffffffffL);
                this.$pageSlider.i(lowBits);
                return e2.z_2.a;
            }
            default: {
                int lowBits = (int) (size.a & 0xffffffffL);
                this.$pageSlider.i(lowBits);
                return e2.z_2.a;
            }
        }
    }
}
