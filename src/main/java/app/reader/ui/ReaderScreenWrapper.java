/*
 * Stores the arguments of ReaderScreens.ReaderScreen, so that i can invoke ReaderScreen again with
 * the composer it receives. The call passes the stored values unchanged. The only value recomputed
 * is the flags: the captured $changed with bit 0 set, passed through M.d_2.b0.
 */
package app.reader.ui;

import java.util.List;
import kotlin.ranges.IntRange;

public final class ReaderScreenWrapper implements r2.e_2 {
    public final ReaderUiState state;
    public final c2.b_2 bookDetail;
    public final IntRange pageRange;
    public final List items;
    public final r2.c_2 onPageSelected;
    public final r2.a_2 onOpenToc;
    public final r2.c_2 onOffsetChange;
    public final int $changed;

    public ReaderScreenWrapper(ReaderUiState state, c2.b_2 bookDetail, IntRange pageRange, List items, r2.c_2 onPageSelected, r2.a_2 onOpenToc, r2.c_2 onOffsetChange, int changed) {
        this.state = state;
        this.bookDetail = bookDetail;
        this.pageRange = pageRange;
        this.items = items;
        this.onPageSelected = onPageSelected;
        this.onOpenToc = onOpenToc;
        this.onOffsetChange = onOffsetChange;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always forced on here; for example, a captured 4 becomes 5 before b0.
        int changed = M.d_2.b0(this.$changed | 1);
        c2.b_2 bookDetail = this.bookDetail;
        r2.a_2 onOpenToc = this.onOpenToc;
        r2.c_2 onOffsetChange = this.onOffsetChange;
        ReaderScreens.ReaderScreen(this.state, bookDetail, this.pageRange, this.items, this.onPageSelected, onOpenToc, onOffsetChange, composer, changed);
        return e2.z_2.a;
    }
}
