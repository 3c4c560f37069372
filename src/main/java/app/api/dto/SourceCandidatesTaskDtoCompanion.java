/*
 * Exposes the shared serializer instance for SourceCandidatesTaskDto through a static serializer()
 * call.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceCandidatesTaskDto$$serializer;

public final class SourceCandidatesTaskDtoCompanion {
    public final M2.a_2 serializer() {
        return SourceCandidatesTaskDto$$serializer.INSTANCE;
    }
}
