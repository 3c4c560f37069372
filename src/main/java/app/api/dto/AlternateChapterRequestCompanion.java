/*
 * Supplies the generated serializer singleton for AlternateChapterRequest; the static Companion
 * field holds an instance of this class.
 */
package app.api.dto;

import com.valsanor.reader.data.api.AlternateChapterRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class AlternateChapterRequestCompanion {
    public final KSerializer serializer() {
        return AlternateChapterRequest$$serializer.INSTANCE;
    }
}
