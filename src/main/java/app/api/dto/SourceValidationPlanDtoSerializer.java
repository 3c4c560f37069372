/*
 * Returns the shared SourceValidationPlanDto serializer singleton through its single accessor and
 * holds no state.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceValidationPlanDto$$serializer;

import kotlinx.serialization.KSerializer;

public final class SourceValidationPlanDtoSerializer {
    public final KSerializer serializer() {
        return SourceValidationPlanDto$$serializer.INSTANCE;
    }
}
