/*
 * Returns the generated serializer singleton for ImportResponse, held behind the static Companion
 * field.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ImportResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ImportResponseCompanion {
    public final KSerializer serializer() {
        return ImportResponse$$serializer.INSTANCE;
    }
}
