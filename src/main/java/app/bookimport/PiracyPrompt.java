/*
 * Carries the candidate and the reason for the piracy prompt that the search panel shows while one
 * is pending. Equality and hashing cover both fields. candidate may be null, and the constructor
 * rejects a null reason.
 */
package app.bookimport;

import app.api.dto.BookSearchCandidateDto;

import kotlin.jvm.internal.Intrinsics;

public final class PiracyPrompt {
    public final BookSearchCandidateDto candidate;
    public final String reason;

    public PiracyPrompt(BookSearchCandidateDto candidate, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.candidate = candidate;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PiracyPrompt)) return false;
        PiracyPrompt o = (PiracyPrompt) other;
        return Intrinsics.areEqual(this.candidate, o.candidate) && Intrinsics.areEqual(this.reason, o.reason);
    }

    @Override
    public final int hashCode() {
        // A null candidate contributes 0, so its hash is reason.hashCode(). Equal fields always
        // give equal hashes, which keeps this consistent with equals.
        return (this.candidate == null ? 0 : this.candidate.hashCode()) * 31 + this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "PiracyPrompt(candidate=" + this.candidate + ", reason=" + this.reason + ")";
    }
}
