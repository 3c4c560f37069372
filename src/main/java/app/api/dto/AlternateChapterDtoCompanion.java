/*
 * Gives the generated serializer singleton for AlternateChapterDto, the one exposed by the static
 * Companion field.
 */
package app.api.dto;

import com.valsanor.reader.data.api.AlternateChapterDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class AlternateChapterDtoCompanion {
    public final KSerializer serializer() {
        return AlternateChapterDto$$serializer.INSTANCE;
    }
}
