/*
 * Returns the generated serializer singleton for ProgressResponse; ProgressResponse.serializer()
 * delegates here.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ProgressResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class ProgressResponseCompanion {
    public final KSerializer serializer() {
        return ProgressResponse$$serializer.INSTANCE;
    }
}
