/*
 * Supplies the body of a ModalBottomSheet from four captured values: the list state, the items,
 * the chapter index and the selection callback. Each call builds a modifier and passes it to
 * p.h_2.a together with the list state and a content lambda. That lambda is a SourceListBuilder
 * over the same items, chapter index and callback. It is stored with composer.e0 and read back
 * with composer.K, so a new one is built only when one of those three inputs is reported changed.
 */
package app.reader.ui;

import java.util.List;

public final class BottomSheetContent implements r2.f_2 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final List $items;
    public final int $chapterIndex;
    public final r2.f_2 $onSelect;

    public BottomSheetContent(androidx.compose.foundation.lazy.LazyListState listState, List items, int chapterIndex, r2.f_2 onSelect) {
        this.listState = listState;
        this.$items = items;
        this.$chapterIndex = chapterIndex;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        t.x_2 sheetScope = (t.x_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int flags = ((Number) obj3).intValue();
        s2.k_2.f(sheetScope, "$this$ModalBottomSheet");
        // The test passes only when bit 0 of flags is clear and bit 4 is set, as with 16, and
        // composer.B() also returns true; then only composer.P() runs. A value such as 17 always
        // takes the else branch.
        if ((flags & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            Y.q_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.d(Y.n_2.a, 1.0f), 0.75f), 0.0f, 8, 1);
            composer.U(1786816776);
            // Rebuild the list content only when one of its inputs changed
            boolean changed = composer.h(this.$items);
            int cIdx = this.$chapterIndex;
            changed |= composer.d(cIdx);
            r2.f_2 onSelect = this.$onSelect;
            changed |= composer.f(onSelect);
            Object objCache = composer.K();
            // Also builds when K returns M.l_2.a rather than a stored builder, even if no input
            // changed.
            if (changed || objCache == M.l_2.a) {
                objCache = new SourceListBuilder(this.$items, cIdx, onSelect);
                composer.e0(objCache);
            }
            r2.c_2 content = (r2.c_2) objCache;
            composer.p(false);
            p.h_2.a(modifier, this.listState, null, false, null, null, null, false, content, composer, 6, 252);
        }
        return e2.z_2.a;
    }
}
