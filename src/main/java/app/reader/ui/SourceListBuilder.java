/*
 * Fills a lazy list scope from items. It passes lazyListScope.m the list's size, an IndexLookup
 * built with 8 over the same list, and a SourceItemFactory wrapped in U.a_2. The factory carries
 * the list, selectedIndex and onSelect, so the size and the per-index content both come from one
 * list instance.
 */
package app.reader.ui;

import java.util.List;

import app.bookimport.IndexLookup;

public final class SourceListBuilder implements r2.c_2 {
    public final List items;
    public final int selectedIndex;
    public final r2.f_2 onSelect;

    public SourceListBuilder(List items, int selectedIndex, r2.f_2 onSelect) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override
    public final Object k(Object obj) {
        u.g_2 lazyListScope = (u.g_2) obj;
        List list = this.items;
        int size = list.size();
        IndexLookup indexLookup = new IndexLookup(8, list);
        SourceItemFactory itemFactory = new SourceItemFactory(list, this.selectedIndex, this.onSelect);
        lazyListScope.m(size, null, indexLookup, new U.a_2(-1091073711, itemFactory, true));
        return e2.z_2.a;
    }
}
