/*
 * Exposes SessionResponse's shared serializer instance through a static serializer() call.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SessionResponse$$serializer;

public final class SessionResponseCompanion {
    public final M2.a_2 serializer() {
        return SessionResponse$$serializer.INSTANCE;
    }
}
