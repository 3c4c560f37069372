/*
 * Gives BookSearchCandidateDto a static serializer() that returns its shared serializer instance.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookSearchCandidateDto$$serializer;

public final class BookSearchCandidateDtoCompanion {
    public final M2.a_2 serializer() {
        return BookSearchCandidateDto$$serializer.INSTANCE;
    }
}
