/*
 * Captures every argument of ReaderScreens.ReaderChrome, so that i can call ReaderChrome again
 * with the composer it is given. Apart from that composer, only the stored fields are passed on.
 * The flags are the captured $changed with bit 0 ORed in and then run through M.d_2.b0.
 */
package app.reader.ui;

import java.util.List;
import kotlin.ranges.IntRange;

public final class ReaderOverlayContent implements r2.e_2 {
    public final ReaderUiState state;
    public final c2.b_2 bookDetail;
    public final IntRange pageRange;
    public final boolean overlayVisible;
    public final List items;
    public final r2.a_2 onBack;
    public final r2.c_2 onFocus;
    public final r2.a_2 onOpenSettings;
    public final r2.a_2 onOpenToc;
    public final r2.e_2 content;
    public final int $changed;

    public ReaderOverlayContent(ReaderUiState state, c2.b_2 bookDetail, IntRange pageRange, boolean overlayVisible, List items, r2.a_2 onBack, r2.c_2 onFocus, r2.a_2 onOpenSettings, r2.a_2 onOpenToc, r2.e_2 content, int changed) {
        this.state = state;
        this.bookDetail = bookDetail;
        this.pageRange = pageRange;
        this.overlayVisible = overlayVisible;
        this.items = items;
        this.onBack = onBack;
        this.onFocus = onFocus;
        this.onOpenSettings = onOpenSettings;
        this.onOpenToc = onOpenToc;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).getClass();
        // For example, a captured $changed of 6 becomes 7 before it reaches b0.
        int changed = M.d_2.b0(this.$changed | 1);
        c2.b_2 bookDetail = this.bookDetail;
        r2.a_2 onOpenToc = this.onOpenToc;
        r2.e_2 content = this.content;
        ReaderScreens.ReaderChrome(this.state, bookDetail, this.pageRange, this.overlayVisible, this.items, this.onBack, this.onFocus, this.onOpenSettings, onOpenToc, content, composer, changed);
        return e2.z_2.a;
    }
}
