/*
 * Returns the shared serializer singleton for BookSearchTaskDto through its single accessor
 * method.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookSearchTaskDto$$serializer;

import kotlinx.serialization.KSerializer;

public final class BookSearchTaskDtoSerializer {
    public final KSerializer serializer() {
        return BookSearchTaskDto$$serializer.INSTANCE;
    }
}
