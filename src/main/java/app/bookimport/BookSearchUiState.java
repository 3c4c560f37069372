/*
 * Holds one immutable snapshot of the book search screen: search input and progress, candidate
 * results, import status, a local-search sub-state and a pending prompt. New snapshots come from
 * copy, which takes each field either from the old state or from an argument according to a bit
 * mask. equals, hashCode and toString each cover all nineteen fields, so a field added to the
 * class must be added to all three and to copy.
 */
package app.bookimport;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 跨源搜索书籍界面的状态。
 */
public final class BookSearchUiState {
    public final String title;
    public final String author;
    public final boolean searching;
    /**
     * done and total are separate ints; nothing here checks done against total or either against
     * zero.
     */
    public final int done;
    public final int total;
    /**
     * sourceProgress, importedBook and piracyPrompt may be null: hashCode folds a null in as 0,
     * and equals compares them through s2.k_2.a.
     */
    public final app.api.dto.BookSearchProgressDto sourceProgress;
    /**
     * candidates, localHits and localAdded have hashCode called on them directly, so hashCode
     * needs them non-null.
     */
    public final List candidates;
    public final boolean enriched;
    public final String searchError;
    public final String importingKey;
    public final String importError;
    public final app.api.dto.BookDto importedBook;
    public final boolean sessionExpired;
    public final boolean localMode;
    public final boolean localSearching;
    public final List localHits;
    public final Set localAdded;
    public final String localError;
    /** 正在等待用户确认的导入前警告（null=无）。 */
    public final PiracyPrompt piracyPrompt;

    /**
     * The nine reference fields other than sourceProgress, importedBook and piracyPrompt are each
     * passed to s2.k_2.f with their name before any field is assigned.
     */
    public BookSearchUiState(String title, String author, boolean searching, int done, int total, app.api.dto.BookSearchProgressDto sourceProgress, List candidates, boolean enriched, String searchError, String importingKey, String importError, app.api.dto.BookDto importedBook, boolean sessionExpired, boolean localMode, boolean localSearching, List localHits, Set localAdded, String localError, PiracyPrompt piracyPrompt) {
        s2.k_2.f(title, "title");
        s2.k_2.f(author, "author");
        s2.k_2.f(candidates, "candidates");
        s2.k_2.f(searchError, "searchError");
        s2.k_2.f(importingKey, "importingKey");
        s2.k_2.f(importError, "importError");
        s2.k_2.f(localHits, "localHits");
        s2.k_2.f(localAdded, "localAdded");
        s2.k_2.f(localError, "localError");
        this.title = title;
        this.author = author;
        this.searching = searching;
        this.done = done;
        this.total = total;
        this.sourceProgress = sourceProgress;
        this.candidates = candidates;
        this.enriched = enriched;
        this.searchError = searchError;
        this.importingKey = importingKey;
        this.importError = importError;
        this.importedBook = importedBook;
        this.sessionExpired = sessionExpired;
        this.localMode = localMode;
        this.localSearching = localSearching;
        this.localHits = localHits;
        this.localAdded = localAdded;
        this.localError = localError;
        this.piracyPrompt = piracyPrompt;
    }

    /** 按 mask 中的位选择沿用原值或采用传入值；localMode 始终沿用原值。 */
    public static BookSearchUiState copy(BookSearchUiState state, String title, String author, boolean searching, int done, int total, app.api.dto.BookSearchProgressDto sourceProgress, List candidates, boolean enriched, String searchError, String importingKey, String importError, app.api.dto.BookDto importedBook, boolean sessionExpired, boolean localSearching, List localHits, LinkedHashSet localAdded, String localError, PiracyPrompt piracyPrompt, int mask) {
        // A set bit keeps the state's value and a clear bit takes the argument, from bit 1 for
        // title up to 262144 for piracyPrompt. With mask 3, title and author stay and every other
        // field comes from the arguments; with mask 0, every field except localMode comes from the
        // arguments.
        String newTitle = (mask & 1) != 0 ? state.title : title;
        String newAuthor = (mask & 2) != 0 ? state.author : author;
        boolean newSearching = (mask & 4) != 0 ? state.searching : searching;
        int newDone = (mask & 8) != 0 ? state.done : done;
        int newTotal = (mask & 16) != 0 ? state.total : total;
        app.api.dto.BookSearchProgressDto newSourceProgress = (mask & 32) != 0 ? state.sourceProgress : sourceProgress;
        List newCandidates = (mask & 64) != 0 ? state.candidates : candidates;
        boolean newEnriched = (mask & 128) != 0 ? state.enriched : enriched;
        String newSearchError = (mask & 256) != 0 ? state.searchError : searchError;
        String newImportingKey = (mask & 512) != 0 ? state.importingKey : importingKey;
        String newImportError = (mask & 1024) != 0 ? state.importError : importError;
        app.api.dto.BookDto newImportedBook = (mask & 2048) != 0 ? state.importedBook : importedBook;
        boolean newSessionExpired = (mask & 4096) != 0 ? state.sessionExpired : sessionExpired;
        // Bit 8192 is not tested; the bits after sessionExpired's 4096 resume at 16384 for
        // localSearching.
        boolean newLocalMode = state.localMode;
        boolean newLocalSearching = (mask & 16384) != 0 ? state.localSearching : localSearching;
        List newLocalHits = (mask & 32768) != 0 ? state.localHits : localHits;
        // The parameter is typed LinkedHashSet but the result is any Set, so a value kept from
        // state by bit 65536 need not be a LinkedHashSet.
        Set newLocalAdded = (mask & 65536) != 0 ? state.localAdded : localAdded;
        String newLocalError = (mask & 131072) != 0 ? state.localError : localError;
        PiracyPrompt newPiracyPrompt = (mask & 262144) != 0 ? state.piracyPrompt : piracyPrompt;
        state.getClass();
        // The same nine names are passed to s2.k_2.f here as in the constructor, before the new
        // instance is built.
        s2.k_2.f(newTitle, "title");
        s2.k_2.f(newAuthor, "author");
        s2.k_2.f(newCandidates, "candidates");
        s2.k_2.f(newSearchError, "searchError");
        s2.k_2.f(newImportingKey, "importingKey");
        s2.k_2.f(newImportError, "importError");
        s2.k_2.f(newLocalHits, "localHits");
        s2.k_2.f(newLocalAdded, "localAdded");
        s2.k_2.f(newLocalError, "localError");
        return new BookSearchUiState(newTitle, newAuthor, newSearching, newDone, newTotal, newSourceProgress, newCandidates, newEnriched, newSearchError, newImportingKey, newImportError, newImportedBook, newSessionExpired, newLocalMode, newLocalSearching, newLocalHits, newLocalAdded, newLocalError, newPiracyPrompt);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise a different class returns false, and
        // the fields are compared primitives with != and references through s2.k_2.a, stopping at
        // the first difference.
        if (this != obj) {
            if (!(obj instanceof BookSearchUiState)) {
                return false;
            }
            BookSearchUiState other = (BookSearchUiState) obj;
            if (!s2.k_2.a(this.title, other.title) || !s2.k_2.a(this.author, other.author) || this.searching != other.searching || this.done != other.done || this.total != other.total || !s2.k_2.a(this.sourceProgress, other.sourceProgress) || !s2.k_2.a(this.candidates, other.candidates) || this.enriched != other.enriched || !s2.k_2.a(this.searchError, other.searchError) || !s2.k_2.a(this.importingKey, other.importingKey) || !s2.k_2.a(this.importError, other.importError) || !s2.k_2.a(this.importedBook, other.importedBook) || this.sessionExpired != other.sessionExpired || this.localMode != other.localMode || this.localSearching != other.localSearching || !s2.k_2.a(this.localHits, other.localHits) || !s2.k_2.a(this.localAdded, other.localAdded) || !s2.k_2.a(this.localError, other.localError) || !s2.k_2.a(this.piracyPrompt, other.piracyPrompt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before folding in the next field, starting
        // from title.hashCode() * 31, so title must be non-null here.
        int head = A1.d_2.e(A1.d_2.d(this.title.hashCode() * 31, 31, this.author), 31, this.searching);
        int withCounts = n.i_2.a(this.total, n.i_2.a(this.done, head, 31), 31);
        app.api.dto.BookSearchProgressDto progress = this.sourceProgress;
        // candidates.hashCode() is added to (running value plus the sourceProgress hash or 0)
        // times 31, the same pattern used below for importedBook, localHits and localAdded.
        int withSearch = A1.d_2.d(A1.d_2.d(A1.d_2.d(A1.d_2.e((this.candidates.hashCode() + ((withCounts + (progress == null ? 0 : progress.hashCode())) * 31)) * 31, 31, this.enriched), 31, this.searchError), 31, this.importingKey), 31, this.importError);
        app.api.dto.BookDto book = this.importedBook;
        int withLocal = A1.d_2.d((this.localAdded.hashCode() + ((this.localHits.hashCode() + A1.d_2.e(A1.d_2.e(A1.d_2.e((withSearch + (book == null ? 0 : book.hashCode())) * 31, 31, this.sessionExpired), 31, this.localMode), 31, this.localSearching)) * 31)) * 31, 31, this.localError);
        PiracyPrompt prompt = this.piracyPrompt;
        // piracyPrompt is added last without a further multiply, and a null prompt adds 0.
        return withLocal + (prompt != null ? prompt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are joined by string concatenation, so a null reference prints as null.
        return "BookSearchUiState(title=" + this.title + ", author=" + this.author + ", searching=" + this.searching + ", done=" + this.done + ", total=" + this.total + ", sourceProgress=" + this.sourceProgress + ", candidates=" + this.candidates + ", enriched=" + this.enriched + ", searchError=" + this.searchError + ", importingKey=" + this.importingKey + ", importError=" + this.importError + ", importedBook=" + this.importedBook + ", sessionExpired=" + this.sessionExpired + ", localMode=" + this.localMode + ", localSearching=" + this.localSearching + ", localHits=" + this.localHits + ", localAdded=" + this.localAdded + ", localError=" + this.localError + ", piracyPrompt=" + this.piracyPrompt + ")";
    }
}
