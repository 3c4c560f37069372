/*
 * Returns the generated serializer singleton for LoginRequest.
 */
package app.api.dto;

import com.valsanor.reader.data.api.LoginRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class LoginRequestCompanion {
    public final KSerializer serializer() {
        return LoginRequest$$serializer.INSTANCE;
    }
}
