/*
 * Returns the generated BookDto serializer; BookDto.serializer() calls through to it.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class BookDtoCompanion {
    public final KSerializer serializer() {
        return BookDto$$serializer.INSTANCE;
    }
}
