/*
 * Returns the generated serializer singleton for LocalVoicesResponse, reached through Companion.
 */
package app.api.dto;

import com.valsanor.reader.data.api.LocalVoicesResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class LocalVoicesResponseCompanion {
    public final KSerializer serializer() {
        return LocalVoicesResponse$$serializer.INSTANCE;
    }
}
