/*
 * Returns the generated ImportChapterDto serializer singleton, exposed through the static
 * Companion field.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ImportChapterDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class ImportChapterDtoCompanion {
    public final KSerializer serializer() {
        return ImportChapterDto$$serializer.INSTANCE;
    }
}
