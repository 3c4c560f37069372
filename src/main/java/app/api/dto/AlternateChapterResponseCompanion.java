/*
 * Returns the generated serializer singleton for AlternateChapterResponse, reached through the
 * static Companion field.
 */
package app.api.dto;

import com.valsanor.reader.data.api.AlternateChapterResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class AlternateChapterResponseCompanion {
    public final KSerializer serializer() {
        return AlternateChapterResponse$$serializer.INSTANCE;
    }
}
