/*
 * Bundles the search screen's callbacks into one Function1 chosen by id. Ids 0 and 1 handle
 * keyboard actions. Id 2 fills a LazyColumn with local hits, and any other id fills it with remote
 * candidates, each list keyed through a FieldMapper and drawn by BookListItemContent.
 */
package app.bookimport;

import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class ReaderActions implements Function1 {
    public final int id;
    /**
     * $state is fixed at construction, so localMode and both lists are read from that snapshot
     * rather than from the current flow value.
     */
    public final BookSearchUiState $state;
    public final SearchViewModel $callbacks;

    public ReaderActions(BookSearchUiState $state, SearchViewModel $callbacks, int id) {
        this.id = id;
        this.$state = $state;
        this.$callbacks = $callbacks;
    }

    @Override
    public final Object invoke(Object o) {
        // Cases 0 and 1 run the same code. Both send the keyboard action to searchLocal in local
        // mode and to search otherwise.
        switch (id) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((KeyboardActionScope) o, "$this$KeyboardActions");
                    boolean localMode = this.$state.localMode;
                    SearchViewModel callbacks = this.$callbacks;
                    if (localMode) {
                        callbacks.searchLocal();
                    } else {
                        callbacks.search();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter((KeyboardActionScope) o, "$this$KeyboardActions");
                    boolean localMode = this.$state.localMode;
                    SearchViewModel callbacks = this.$callbacks;
                    if (localMode) {
                        callbacks.searchLocal();
                    } else {
                        callbacks.search();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyListScope $this$LazyColumn = (LazyListScope) o;
                    Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                    BookSearchUiState state = this.$state;
                    // Item keys come from FieldMapper(1), which builds them from each hit's
                    // sourceId and bookUrl. The size is read once here and passed to items
                    // together with the key, lookup and content functions.
                    List localHits = state.localHits;
                    FieldMapper fieldMapper = new FieldMapper(1);
                    int size = localHits.size();
                    B.c0_2 keys = new B.c0_2(fieldMapper, 23, localHits);
                    IndexLookup indexLookup = new IndexLookup(0, localHits);
                    BookListItemContent content = new BookListItemContent(localHits, state, this.$callbacks, 0);
                    $this$LazyColumn.items(size, keys, indexLookup, (kotlin.jvm.functions.Function4) new U.a_2(-632812321, content, true));
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyListScope $this$LazyColumn = (LazyListScope) o;
                    Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                    BookSearchUiState state = this.$state;
                    // Mirrors case 2 for candidates: FieldMapper(0) keys each item by sourceKey(),
                    // and IndexLookup and BookListItemContent receive 1 where case 2 passes 0.
                    List candidates = state.candidates;
                    FieldMapper fieldMapper = new FieldMapper(0);
                    int size = candidates.size();
                    B.c0_2 keys = new B.c0_2(fieldMapper, 24, candidates);
                    IndexLookup indexLookup = new IndexLookup(1, candidates);
                    BookListItemContent content = new BookListItemContent(candidates, state, this.$callbacks, 1);
                    $this$LazyColumn.items(size, keys, indexLookup, (kotlin.jvm.functions.Function4) new U.a_2(-632812321, content, true));
                    return Unit.INSTANCE;
                }
        }
    }
}
