/*
 * Returns the generated serializer singleton for LoginResponse.
 */
package app.api.dto;

import com.valsanor.reader.data.api.LoginResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class LoginResponseCompanion {
    public final KSerializer serializer() {
        return LoginResponse$$serializer.INSTANCE;
    }
}
