/*
 * Request to start a source-candidate task for a chapter title, with refresh and deferValidation
 * flags. The two-argument constructor checks chapterTitle for null and always sets refresh to
 * false, so only the decoding constructor can produce refresh set to true. Missing fields decode
 * to an empty title and false flags. equals, hashCode and toString cover all three fields.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;

public final class SourceCandidatesTaskRequest {
    public static final SourceCandidatesTaskRequestSerializer Companion = new SourceCandidatesTaskRequestSerializer();

    public final String chapterTitle;

    public final boolean refresh;

    public final boolean deferValidation;

    /**
     * Callers building a request in code choose only the title and deferValidation; refresh is
     * fixed at false here.
     */
    public SourceCandidatesTaskRequest(String chapterTitle, boolean deferValidation) {
        Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        this.chapterTitle = chapterTitle;
        this.refresh = false;
        this.deferValidation = deferValidation;
    }

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public SourceCandidatesTaskRequest(int mask, String chapterTitle, boolean refresh, boolean deferValidation) {
        // Bits are 1 chapterTitle, 2 refresh, 4 deferValidation. For example, mask 6 yields an
        // empty title with both flags taken from input.
        this.chapterTitle = (mask & 1) == 0 ? "" : chapterTitle;
        if ((mask & 2) == 0) {
            this.refresh = false;
        } else {
            this.refresh = refresh;
        }
        if ((mask & 4) == 0) {
            this.deferValidation = false;
        } else {
            this.deferValidation = deferValidation;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceCandidatesTaskRequest)) {
            return false;
        }
        SourceCandidatesTaskRequest sourceCandidatesTaskRequest = (SourceCandidatesTaskRequest) obj;
        return Intrinsics.areEqual(this.chapterTitle, sourceCandidatesTaskRequest.chapterTitle) && this.refresh == sourceCandidatesTaskRequest.refresh && this.deferValidation == sourceCandidatesTaskRequest.deferValidation;
    }

    @Override
    public final int hashCode() {
        // deferValidation's boolean hash is the final term, added after the chain built from the
        // title and refresh.
        return Boolean.hashCode(this.deferValidation) + HashUtils.combineBoolean(this.chapterTitle.hashCode() * 31, 31, this.refresh);
    }

    @Override
    public final String toString() {
        return "SourceCandidatesTaskRequest(chapterTitle=" + this.chapterTitle + ", refresh=" + this.refresh + ", deferValidation=" + this.deferValidation + ")";
    }
}
