package app.api.dto;

import com.valsanor.reader.data.api.GalveRexDto$$serializer;
import kotlinx.serialization.KSerializer;

/**
 * Returns the generated serializer singleton used to encode and decode GalveRexDto.
 */
public final class GalveRexDtoCompanion {
    public final KSerializer serializer() {
        return GalveRexDto$$serializer.INSTANCE;
    }
}
