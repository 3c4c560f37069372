/*
 * Emits the rows of a lazy column from a reader state, taking the receiver passed to k as the list
 * scope and using kind to choose between the chapter list and the search-hit list. Each branch
 * registers one item per list element, hands over a content-type lookup and an item-content block
 * built from that list and the shared onSelect, and returns Unit.
 */
package app.reader.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import composable.ComposableBlock;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lists.ItemContentLambda;
import app.bookimport.IndexLookup;

/**
 * Fills a LazyColumn. kind 0 lists state.chapters and any other kind lists state.searchHits, both
 * using the same onSelect.
 */
public final class ChapterListContent implements r2.c_2 {
    /**
     * Set at construction; only 0 is special-cased, so every other value, negative ones included,
     * takes the search-hit branch.
     */
    public final int kind;
    public final ReaderUiState state;
    public final Function1 onSelect;

    public ChapterListContent(ReaderUiState state, Function1 onSelect, int kind) {
        this.kind = kind;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object k(Object obj) {
        int kind = this.kind;
        LazyListScope scope = (LazyListScope) obj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                List chapters = this.state.chapters;
                // The count is read from the list at call time, so a state holding 3 chapters
                // yields items 0, 1 and 2; an empty list registers no items.
                int size = chapters.size();
                IndexLookup contentType = new IndexLookup(5, chapters);
                ItemContentLambda itemContent = new ItemContentLambda(chapters, this.onSelect, 1);
                // A null key makes the lazy list identify rows by position. The two branches
                // differ only in the source list and the selector numbers given to IndexLookup and
                // ItemContentLambda; the ComposableBlock key is the same in both.
                scope.items(size, null, contentType, (kotlin.jvm.functions.Function4) new ComposableBlock(-1091073711, itemContent, true));
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                List candidates = this.state.searchHits;
                int size = candidates.size();
                IndexLookup contentType = new IndexLookup(6, candidates);
                ItemContentLambda itemContent = new ItemContentLambda(candidates, this.onSelect, 2);
                scope.items(size, null, contentType, (kotlin.jvm.functions.Function4) new ComposableBlock(-1091073711, itemContent, true));
                return Unit.INSTANCE;
            }
        }
    }
}
