/*
 * Exposes BookSearchRequest's shared serializer instance through a static serializer() call.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookSearchRequest$$serializer;

public final class BookSearchRequestCompanion {
    public final M2.a_2 serializer() {
        return BookSearchRequest$$serializer.INSTANCE;
    }
}
