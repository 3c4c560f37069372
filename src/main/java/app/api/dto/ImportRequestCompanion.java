/*
 * Returns the generated serializer singleton for ImportRequest.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ImportRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class ImportRequestCompanion {
    public final KSerializer serializer() {
        return ImportRequest$$serializer.INSTANCE;
    }
}
