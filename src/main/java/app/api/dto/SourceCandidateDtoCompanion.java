/*
 * Exposes SourceCandidateDto's shared serializer instance through a static serializer() call.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceCandidateDto$$serializer;

public final class SourceCandidateDtoCompanion {
    public final M2.a_2 serializer() {
        return SourceCandidateDto$$serializer.INSTANCE;
    }
}
