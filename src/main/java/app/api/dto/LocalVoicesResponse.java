/*
 * Decoded reply that describes locally available voices: a configured flag and a list of
 * ServerVoiceDto entries. Both fields have defaults, so an empty object decodes to "not
 * configured" with no voices.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ServerVoiceDto$$serializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

public final class LocalVoicesResponse {
    public static final LocalVoicesResponseCompanion Companion = new LocalVoicesResponseCompanion();
    /**
     * Position 0, the boolean, needs no child serializer; position 1 reads voices as a list of
     * ServerVoiceDto.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(ServerVoiceDto$$serializer.INSTANCE)};
    public final boolean configured;
    public final List voices;

    // Deserialization constructor; absent fields fall back to false and an empty list.
    public LocalVoicesResponse(int seen, boolean configured, List voices) {
        // Example: seen 2 keeps the decoded voices but sets configured to false, whatever value
        // was passed in.
        this.configured = (seen & 1) == 0 ? false : configured;
        if ((seen & 2) == 0) {
            this.voices = EmptyList.INSTANCE;
        } else {
            this.voices = voices;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVoicesResponse)) {
            return false;
        }
        LocalVoicesResponse localVoicesResponse = (LocalVoicesResponse) obj;
        return this.configured == localVoicesResponse.configured && Intrinsics.areEqual(this.voices, localVoicesResponse.voices);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so configured true with no
        // voices hashes to 1231*31 + 1 = 38162.
        return this.voices.hashCode() + (Boolean.hashCode(this.configured) * 31);
    }

    @Override
    public final String toString() {
        return "LocalVoicesResponse(configured=" + this.configured + ", voices=" + this.voices + ")";
    }
}
