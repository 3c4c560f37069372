/*
 * Returns the generated serializer singleton for ServerVoiceDto, the same one
 * LocalVoicesResponse's list serializer wraps.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ServerVoiceDto$$serializer;
import kotlinx.serialization.KSerializer;

public final class ServerVoiceDtoCompanion {
    public final KSerializer serializer() {
        return ServerVoiceDto$$serializer.INSTANCE;
    }
}
