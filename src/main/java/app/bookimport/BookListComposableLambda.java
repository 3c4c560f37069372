/*
 * Holds one BookSearchCandidateDto with its loading and searching flags and an import callback.
 * When invoked with a composer and an Integer, it passes all of them to
 * CandidateRowKt.CandidateRow, along with the stored changed value with its lowest bit set.
 */
package app.bookimport;

import app.api.dto.BookSearchCandidateDto;
import app.candidates.CandidateRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookListComposableLambda implements Function2 {
    public final BookSearchCandidateDto candidate;
    public final boolean loading;
    public final boolean searching;
    public final Function0 onImport;
    public final int changed;

    public BookListComposableLambda(BookSearchCandidateDto candidate, boolean loading, boolean searching, Function0 onImport, int changed) {
        this.candidate = candidate;
        this.loading = loading;
        this.searching = searching;
        this.onImport = onImport;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        M.p_2 composer1 = (M.p_2) composer;
        ((Integer) changedValue).intValue();
        // changed | 1 always turns bit 0 on before M.d_2.b0 sees it, so a stored 6 goes in as 7.
        int changedBits = M.d_2.b0(changed | 1);
        CandidateRowKt.CandidateRow(candidate, loading, searching, (r2.a_2) onImport, composer1, changedBits);
        return Unit.INSTANCE;
    }
}
