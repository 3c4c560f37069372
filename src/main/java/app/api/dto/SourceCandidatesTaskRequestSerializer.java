/*
 * Returns the shared SourceCandidatesTaskRequest serializer singleton from its single accessor.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceCandidatesTaskRequest$$serializer;

import kotlinx.serialization.KSerializer;

public final class SourceCandidatesTaskRequestSerializer {
    public final KSerializer serializer() {
        return SourceCandidatesTaskRequest$$serializer.INSTANCE;
    }
}
