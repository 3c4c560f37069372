/*
 * Immutable view state for one source candidate row. It holds the server candidate plus locally
 * measured latency, chapter count, anti-piracy flag, warning text and a rechecking flag.
 * copy$default produces altered copies. equals, hashCode and toString cover all six fields, so two
 * rows are equal only when every field matches.
 */
package app.reader.ui;

import app.api.dto.SourceCandidateDto;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateUi {
    public final SourceCandidateDto candidate;
    public final Long latencyMs;
    public final Integer localChapters;
    public final boolean localAntiPiracy;
    public final String localWarning;
    public final boolean rechecking;

    /**
     * Only candidate is checked for null; latencyMs, localChapters and localWarning may be null.
     */
    public CandidateUi(SourceCandidateDto sourceCandidateDto, Long l, Integer num, boolean z, String str, boolean z2) {
        Intrinsics.checkNotNullParameter(sourceCandidateDto, "candidate");
        this.candidate = sourceCandidateDto;
        this.latencyMs = l;
        this.localChapters = num;
        this.localAntiPiracy = z;
        this.localWarning = str;
        this.rechecking = z2;
    }

    /**
     * Each set bit of i keeps the receiver's field instead of the argument: 1 candidate, 2
     * latencyMs, 4 localChapters, 8 localAntiPiracy, 16 localWarning, 32 rechecking. For example,
     * i = 31 with z2 = true copies every field from the receiver but sets rechecking to true.
     */
    public static CandidateUi copy$default(CandidateUi candidateUi, SourceCandidateDto sourceCandidateDto, Long l, Integer num, boolean z, String str, boolean z2, int i) {
        if ((i & 1) != 0) {
            sourceCandidateDto = candidateUi.candidate;
        }
        if ((i & 2) != 0) {
            l = candidateUi.latencyMs;
        }
        if ((i & 4) != 0) {
            num = candidateUi.localChapters;
        }
        if ((i & 8) != 0) {
            z = candidateUi.localAntiPiracy;
        }
        if ((i & 16) != 0) {
            str = candidateUi.localWarning;
        }
        if ((i & 32) != 0) {
            z2 = candidateUi.rechecking;
        }
        candidateUi.getClass();
        Intrinsics.checkNotNullParameter(sourceCandidateDto, "candidate");
        return new CandidateUi(sourceCandidateDto, l, num, z, str, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateUi)) {
            return false;
        }
        CandidateUi candidateUi = (CandidateUi) obj;
        return Intrinsics.areEqual(this.candidate, candidateUi.candidate) && Intrinsics.areEqual(this.latencyMs, candidateUi.latencyMs) && Intrinsics.areEqual(this.localChapters, candidateUi.localChapters) && this.localAntiPiracy == candidateUi.localAntiPiracy && Intrinsics.areEqual(this.localWarning, candidateUi.localWarning) && this.rechecking == candidateUi.rechecking;
    }

    @Override
    public final int hashCode() {
        // The nullable fields each add 0 to the hash when null, which agrees with equals treating
        // two nulls as equal.
        int hashCode = this.candidate.hashCode() * 31;
        Long l = this.latencyMs;
        int i = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.localChapters;
        int combine = HashUtils.combine((i + (num == null ? 0 : num.hashCode())) * 31, 31, this.localAntiPiracy);
        String str = this.localWarning;
        return Boolean.hashCode(this.rechecking) + ((combine + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "CandidateUi(candidate=" + this.candidate + ", latencyMs=" + this.latencyMs + ", localChapters=" + this.localChapters + ", localAntiPiracy=" + this.localAntiPiracy + ", localWarning=" + this.localWarning + ", rechecking=" + this.rechecking + ")";
    }
}
