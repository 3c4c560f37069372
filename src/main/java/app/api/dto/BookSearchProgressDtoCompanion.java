/*
 * Exposes BookSearchProgressDto's shared serializer instance through a static serializer() call.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookSearchProgressDto$$serializer;

public final class BookSearchProgressDtoCompanion {
    public final M2.a_2 serializer() {
        return BookSearchProgressDto$$serializer.INSTANCE;
    }
}
