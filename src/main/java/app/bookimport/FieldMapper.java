/*
 * Maps one item to a value chosen by id. Ids 0 to 3 pull a key out of a search candidate, local
 * hit, book or bookmark, and 5 and the default return a rewritten CandidateUi. ReaderActions uses
 * ids 1 and 0 as the LazyColumn key functions for local hits and remote candidates.
 */
package app.bookimport;

import app.api.dto.BookDto;
import app.api.dto.BookSearchCandidateDto;
import app.galverex.LocalSearchResult;
import app.db.dao.BookmarkEntity;
import app.reader.ui.CandidateUi;
import app.reader.ui.ReaderScreens;
import app.util.HashUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FieldMapper implements Function1 {
    public final int id;

    public FieldMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            case 0:
                {
                    BookSearchCandidateDto it = (BookSearchCandidateDto) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.sourceKey();
                }
            case 1:
                {
                    LocalSearchResult it = (LocalSearchResult) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    String hitId = it.hit.bookUrl;
                    // The key is built from both sourceId and the hit's bookUrl through
                    // HashUtils.buildKey, starting from a new StringBuilder.
                    return HashUtils.buildKey(new StringBuilder(), it.sourceId, hitId);
                }
            case 2:
                {
                    BookDto it = (BookDto) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.id;
                }
            case 3:
                {
                    BookmarkEntity it = (BookmarkEntity) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.id;
                }
            case 4:
                {
                    ((Integer) obj).getClass();
                    int i = ReaderScreens.startIndex;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CandidateUi it = (CandidateUi) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Copies the candidate with the sixth argument true; the default case passes
                    // false and performs no null check first.
                    return CandidateUi.copy$default(it, null, null, null, false, null, true, 31);
                }
            default:
                return CandidateUi.copy$default((CandidateUi) obj, null, null, null, false, null, false, 31);
        }
    }
}
