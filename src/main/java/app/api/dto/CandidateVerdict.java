/*
 * Holds the verdict for one search candidate: a chapter count, a list of sample words, an
 * anti-piracy flag and a warning string. Unlike the serializable types beside it, it has only a
 * plain constructor that assigns all four fields directly. equals compares all four fields by
 * calling equals on sampleWords and warning.
 */
package app.api.dto;

import java.util.ArrayList;

import app.util.HashUtils;

public final class CandidateVerdict {

    public final int chapterCount;

    public final ArrayList sampleWords;

    public final boolean antiPiracy;

    public final String warning;

    public CandidateVerdict(int chapterCount, ArrayList sampleWords, boolean antiPiracy, String warning) {
        this.chapterCount = chapterCount;
        this.sampleWords = sampleWords;
        this.antiPiracy = antiPiracy;
        this.warning = warning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateVerdict)) {
            return false;
        }
        CandidateVerdict candidateVerdict = (CandidateVerdict) obj;
        return this.chapterCount == candidateVerdict.chapterCount && this.sampleWords.equals(candidateVerdict.sampleWords) && this.antiPiracy == candidateVerdict.antiPiracy && this.warning.equals(candidateVerdict.warning);
    }

    @Override
    public final int hashCode() {
        // Feeds chapterCount, sampleWords and antiPiracy through the 31-based chain first;
        // warning's hash is added last without a multiplier.
        return this.warning.hashCode() + HashUtils.combineBoolean((this.sampleWords.hashCode() + (Integer.hashCode(this.chapterCount) * 31)) * 31, 31, this.antiPiracy);
    }

    @Override
    public final String toString() {
        return "CandidateVerdict(chapterCount=" + this.chapterCount + ", sampleWords=" + this.sampleWords + ", antiPiracy=" + this.antiPiracy + ", warning=" + this.warning + ")";
    }
}
