/*
 * Immutable status of a task: an id, a running flag, stage and message text, done and total
 * counts, error text and a candidates list. The masked constructor stores defaults for absent
 * fields, and childSerializers gives the list slot a Q2.c_2 built on SourceCandidateDto's
 * serializer. equals, hashCode and toString cover all eight fields.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceCandidateDto$$serializer;
import app.util.HashUtils;

import java.util.List;

public final class SourceCandidatesTaskDto {
    public static final SourceCandidatesTaskDtoCompanion Companion = new SourceCandidatesTaskDtoCompanion();
    public final String taskId;
    public final boolean running;
    public final String stage;
    public final String message;
    public final int done;
    public final int total;
    public final String error;
    public final List candidates;

    /**
     * Bits 1 through 128 follow parameter order from taskId to candidates; a clear bit stores an
     * empty string, false or 0, or f2.u_2.e for candidates. Mask 3 keeps taskId and running and
     * defaults the other six.
     */
    public SourceCandidatesTaskDto(int mask, String taskId, boolean running, String stage, String message, int done, int total, String error, List candidates) {
        if ((mask & 1) == 0) {
            taskId = "";
        }
        this.taskId = taskId;
        if ((mask & 2) == 0) {
            running = false;
        }
        this.running = running;
        if ((mask & 4) == 0) {
            stage = "";
        }
        this.stage = stage;
        if ((mask & 8) == 0) {
            message = "";
        }
        this.message = message;
        if ((mask & 16) == 0) {
            done = 0;
        }
        this.done = done;
        if ((mask & 32) == 0) {
            total = 0;
        }
        this.total = total;
        if ((mask & 64) == 0) {
            error = "";
        }
        this.error = error;
        if ((mask & 128) == 0) {
            candidates = f2.u_2.e;
        }
        this.candidates = candidates;
    }

    /**
     * One slot per property in constructor order; only the candidates slot is set, to a Q2.c_2
     * built around SourceCandidateDto's serializer instance.
     */
    public static final M2.a_2[] childSerializers = {null, null, null, null, null, null, null, new Q2.c_2(SourceCandidateDto$$serializer.INSTANCE)};

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceCandidatesTaskDto)) {
            return false;
        }
        SourceCandidatesTaskDto sourceCandidatesTaskDto = (SourceCandidatesTaskDto) obj;
        if (!s2.k_2.a(this.taskId, sourceCandidatesTaskDto.taskId)) {
            return false;
        }
        if (this.running != sourceCandidatesTaskDto.running) {
            return false;
        }
        if (!s2.k_2.a(this.stage, sourceCandidatesTaskDto.stage)) {
            return false;
        }
        if (!s2.k_2.a(this.message, sourceCandidatesTaskDto.message)) {
            return false;
        }
        if (this.done != sourceCandidatesTaskDto.done) {
            return false;
        }
        if (this.total != sourceCandidatesTaskDto.total) {
            return false;
        }
        if (!s2.k_2.a(this.error, sourceCandidatesTaskDto.error)) {
            return false;
        }
        // candidates is checked last, after all seven scalar fields.
        if (!s2.k_2.a(this.candidates, sourceCandidatesTaskDto.candidates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with taskId.hashCode() * 31, folds in running, stage, message, done, total and
        // error in that order, then adds candidates.hashCode() last.
        return this.candidates.hashCode() + HashUtils.combineString(HashUtils.combineInt(this.total, HashUtils.combineInt(this.done, HashUtils.combineString(HashUtils.combineString(HashUtils.combineBoolean(this.taskId.hashCode() * 31, 31, this.running), 31, this.stage), 31, this.message), 31), 31), 31, this.error);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceCandidatesTaskDto(taskId=");
        sb.append(this.taskId);
        sb.append(", running=");
        sb.append(this.running);
        sb.append(", stage=");
        sb.append(this.stage);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", candidates=");
        // candidates is printed whole by the list's own toString, just before the closing
        // parenthesis.
        sb.append(this.candidates);
        sb.append(")");
        return sb.toString();
    }
}
