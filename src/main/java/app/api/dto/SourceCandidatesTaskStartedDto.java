/*
 * Wraps the task id returned after a source-candidate task starts. Its decoding constructor takes
 * taskId before mask. Bit 0 of mask decides whether taskId is kept or replaced by the empty
 * string. equals, hashCode and toString all use taskId alone.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;

public final class SourceCandidatesTaskStartedDto {
    public static final SourceCandidatesTaskStartedDtoSerializer Companion = new SourceCandidatesTaskStartedDtoSerializer();

    public final String taskId;

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public SourceCandidatesTaskStartedDto(String taskId, int mask) {
        if ((mask & 1) == 0) {
            this.taskId = "";
        } else {
            this.taskId = taskId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceCandidatesTaskStartedDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.taskId, ((SourceCandidatesTaskStartedDto) obj).taskId);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares only taskId.
        return this.taskId.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("SourceCandidatesTaskStartedDto(taskId="), this.taskId, ")");
    }
}
