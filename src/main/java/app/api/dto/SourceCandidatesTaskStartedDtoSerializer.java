/*
 * Returns the shared SourceCandidatesTaskStartedDto serializer singleton through one accessor and
 * keeps no state of its own.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceCandidatesTaskStartedDto$$serializer;

import kotlinx.serialization.KSerializer;

public final class SourceCandidatesTaskStartedDtoSerializer {
    public final KSerializer serializer() {
        return SourceCandidatesTaskStartedDto$$serializer.INSTANCE;
    }
}
