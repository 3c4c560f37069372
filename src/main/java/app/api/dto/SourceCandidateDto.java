/*
 * Immutable record of one candidate source for a book, with eighteen fields and three ways to
 * build it. The masked constructor stores defaults for absent fields using one bit per field. The
 * plain constructor stores every argument as given. The static copy starts from an existing
 * candidate, chooses four fields by mask and takes verified from its argument. equals and hashCode
 * cover all eighteen fields, and getSourceUrl() returns sourceId.
 */
package app.api.dto;

import app.util.HashUtils;

public final class SourceCandidateDto {
    public static final SourceCandidateDtoCompanion Companion = new SourceCandidateDtoCompanion();
    public final String id;
    public final String sourceId;
    public final String sourceName;
    public final String title;
    public final String author;
    public final String bookUrl;
    /**
     * current, recommended, behind and appValidation default to false; copy carries all four over
     * from the candidate.
     */
    public final boolean current;
    public final boolean recommended;
    /**
     * An int that defaults to 0 when bit 256 is clear; copy always takes it from the existing
     * candidate.
     */
    public final int latestChapter;
    public final boolean behind;
    public final boolean appValidation;
    public final int chapterCount;
    public final String lastChapter;
    /**
     * Defaults to 0 when bit 8192 is clear; copy always carries it over from the candidate.
     */
    public final int score;
    public final int currentChapterWords;
    /**
     * Defaults to false when bit 32768 is clear; copy always carries it over unchanged.
     */
    public final boolean lowConfidence;
    public final boolean verified;
    /**
     * Defaults to an empty string when bit 131072 is clear, the same bit that copy uses to keep
     * the candidate's warning.
     */
    public final String warning;

    /**
     * Eighteen bits in parameter order, from 1 for id up to 131072 for warning. A clear bit stores
     * an empty string, false or 0 in place of the argument. Example: mask 72 (8 + 64) keeps title
     * and current, so id is empty, recommended is false and score is 0.
     */
    public SourceCandidateDto(int mask, String id, String sourceId, String sourceName, String title, String author, String bookUrl, boolean current, boolean recommended, int latestChapter, boolean behind, boolean appValidation, int chapterCount, String lastChapter, int score, int currentChapterWords, boolean lowConfidence, boolean verified, String warning) {
        if ((mask & 1) == 0) {
            id = "";
        }
        this.id = id;
        if ((mask & 2) == 0) {
            sourceId = "";
        }
        this.sourceId = sourceId;
        if ((mask & 4) == 0) {
            sourceName = "";
        }
        this.sourceName = sourceName;
        if ((mask & 8) == 0) {
            title = "";
        }
        this.title = title;
        if ((mask & 16) == 0) {
            author = "";
        }
        this.author = author;
        if ((mask & 32) == 0) {
            bookUrl = "";
        }
        this.bookUrl = bookUrl;
        if ((mask & 64) == 0) {
            current = false;
        }
        this.current = current;
        if ((mask & 128) == 0) {
            recommended = false;
        }
        this.recommended = recommended;
        if ((mask & 256) == 0) {
            latestChapter = 0;
        }
        this.latestChapter = latestChapter;
        if ((mask & 512) == 0) {
            behind = false;
        }
        this.behind = behind;
        if ((mask & 1024) == 0) {
            appValidation = false;
        }
        this.appValidation = appValidation;
        if ((mask & 2048) == 0) {
            chapterCount = 0;
        }
        this.chapterCount = chapterCount;
        if ((mask & 4096) == 0) {
            lastChapter = "";
        }
        this.lastChapter = lastChapter;
        if ((mask & 8192) == 0) {
            score = 0;
        }
        this.score = score;
        if ((mask & 16384) == 0) {
            currentChapterWords = 0;
        }
        this.currentChapterWords = currentChapterWords;
        if ((32768 & mask) == 0) {
            lowConfidence = false;
        }
        this.lowConfidence = lowConfidence;
        if ((65536 & mask) == 0) {
            verified = false;
        }
        this.verified = verified;
        if ((mask & 131072) == 0) {
            warning = "";
        }
        this.warning = warning;
    }

    /**
     * Stores all eighteen arguments directly with no defaults and no checks; copy runs its own
     * s2.k_2.f checks before calling it.
     */
    public SourceCandidateDto(String id, String sourceId, String sourceName, String title, String author, String bookUrl, boolean current, boolean recommended, int latestChapter, boolean behind, boolean appValidation, int chapterCount, String lastChapter, int score, int currentChapterWords, boolean lowConfidence, boolean verified, String warning) {
        this.id = id;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.title = title;
        this.author = author;
        this.bookUrl = bookUrl;
        this.current = current;
        this.recommended = recommended;
        this.latestChapter = latestChapter;
        this.behind = behind;
        this.appValidation = appValidation;
        this.chapterCount = chapterCount;
        this.lastChapter = lastChapter;
        this.score = score;
        this.currentChapterWords = currentChapterWords;
        this.lowConfidence = lowConfidence;
        this.verified = verified;
        this.warning = warning;
    }

    /**
     * Builds a new candidate from an existing one. For chapterCount, lastChapter,
     * currentChapterWords and warning, a set mask bit keeps the candidate's value and a cleared
     * bit uses the argument. These bits match the positions used by the masked constructor.
     * verified always comes from the argument, and the other thirteen fields always come from
     * candidate.
     */
    public static SourceCandidateDto copy(SourceCandidateDto candidate, int chapterCount, String lastChapter, int currentChapterWords, boolean verified, String warning, int mask) {
        String id = candidate.id;
        String sourceId = candidate.sourceId;
        String sourceName = candidate.sourceName;
        String title = candidate.title;
        String author = candidate.author;
        String bookUrl = candidate.bookUrl;
        boolean current = candidate.current;
        boolean recommended = candidate.recommended;
        int latestChapter = candidate.latestChapter;
        boolean behind = candidate.behind;
        // appValidation has no argument, so it always keeps the candidate's value.
        boolean appValidation = candidate.appValidation;
        // With mask 6144 (2048 | 4096), chapterCount and lastChapter come from candidate.
        // currentChapterWords and warning come from the arguments, and appValidation comes
        // from candidate.
        int copiedChapterCount = (mask & 2048) != 0 ? candidate.chapterCount : chapterCount;
        // Bit 4096 works the same way for lastChapter: mask 4096 with argument "Ch 12" keeps the
        // candidate's lastChapter and drops "Ch 12".
        String copiedLastChapter = (mask & 4096) != 0 ? candidate.lastChapter : lastChapter;
        int score = candidate.score;
        // Bit 16384: with candidate currentChapterWords 3000, argument 3200 and mask 0, the copy
        // gets 3200; with mask 16384 it keeps 3000.
        int copiedChapterWords = (mask & 16384) != 0 ? candidate.currentChapterWords : currentChapterWords;
        boolean lowConfidence = candidate.lowConfidence;
        // Only when bit 131072 is clear does the warning argument reach the new object.
        String copiedWarning = (mask & 131072) != 0 ? candidate.warning : warning;
        // Each string bound for the new object goes through s2.k_2.f with its field name; these
        // calls run after the mask choices, so they see the chosen lastChapter and warning rather
        // than the raw arguments.
        s2.k_2.f(id, "id");
        s2.k_2.f(sourceId, "sourceId");
        s2.k_2.f(sourceName, "sourceName");
        s2.k_2.f(title, "title");
        s2.k_2.f(author, "author");
        s2.k_2.f(bookUrl, "bookUrl");
        s2.k_2.f(copiedLastChapter, "lastChapter");
        s2.k_2.f(copiedWarning, "warning");
        // Argument order must match the plain constructor's parameters; swapping two values of the
        // same type, such as chapterCount and score, would still compile but store them in the
        // wrong fields.
        return new SourceCandidateDto(id, sourceId, sourceName, title, author, bookUrl, current, recommended, latestChapter, behind, appValidation, copiedChapterCount, copiedLastChapter, score, copiedChapterWords, lowConfidence, verified, copiedWarning);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceCandidateDto)) {
            return false;
        }
        SourceCandidateDto sourceCandidateDto = (SourceCandidateDto) obj;
        if (!s2.k_2.a(this.id, sourceCandidateDto.id)) {
            return false;
        }
        if (!s2.k_2.a(this.sourceId, sourceCandidateDto.sourceId)) {
            return false;
        }
        if (!s2.k_2.a(this.sourceName, sourceCandidateDto.sourceName)) {
            return false;
        }
        if (!s2.k_2.a(this.title, sourceCandidateDto.title)) {
            return false;
        }
        if (!s2.k_2.a(this.author, sourceCandidateDto.author)) {
            return false;
        }
        if (!s2.k_2.a(this.bookUrl, sourceCandidateDto.bookUrl)) {
            return false;
        }
        if (this.current != sourceCandidateDto.current) {
            return false;
        }
        if (this.recommended != sourceCandidateDto.recommended) {
            return false;
        }
        if (this.latestChapter != sourceCandidateDto.latestChapter) {
            return false;
        }
        if (this.behind != sourceCandidateDto.behind) {
            return false;
        }
        if (this.appValidation != sourceCandidateDto.appValidation) {
            return false;
        }
        if (this.chapterCount != sourceCandidateDto.chapterCount) {
            return false;
        }
        if (!s2.k_2.a(this.lastChapter, sourceCandidateDto.lastChapter)) {
            return false;
        }
        if (this.score != sourceCandidateDto.score) {
            return false;
        }
        if (this.currentChapterWords != sourceCandidateDto.currentChapterWords) {
            return false;
        }
        if (this.lowConfidence != sourceCandidateDto.lowConfidence) {
            return false;
        }
        if (this.verified != sourceCandidateDto.verified) {
            return false;
        }
        if (!s2.k_2.a(this.warning, sourceCandidateDto.warning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with id.hashCode() * 31, folds the other fields through HashUtils in declaration
        // order, and adds warning.hashCode() last with no trailing multiply; keep it in step with
        // equals when fields change.
        return this.warning.hashCode() + HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineInt(this.currentChapterWords, HashUtils.combineInt(this.score, HashUtils.combineString(HashUtils.combineInt(this.chapterCount, HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineInt(this.latestChapter, HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(this.id.hashCode() * 31, 31, this.sourceId), 31, this.sourceName), 31, this.title), 31, this.author), 31, this.bookUrl), 31, this.current), 31, this.recommended), 31), 31, this.behind), 31, this.appValidation), 31), 31, this.lastChapter), 31), 31), 31, this.lowConfidence), 31, this.verified);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SourceCandidateDto(id=");
        sb.append(this.id);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", sourceName=");
        sb.append(this.sourceName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", bookUrl=");
        sb.append(this.bookUrl);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", recommended=");
        sb.append(this.recommended);
        sb.append(", latestChapter=");
        sb.append(this.latestChapter);
        sb.append(", behind=");
        sb.append(this.behind);
        sb.append(", appValidation=");
        sb.append(this.appValidation);
        sb.append(", chapterCount=");
        sb.append(this.chapterCount);
        sb.append(", lastChapter=");
        sb.append(this.lastChapter);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", currentChapterWords=");
        sb.append(this.currentChapterWords);
        sb.append(", lowConfidence=");
        sb.append(this.lowConfidence);
        sb.append(", verified=");
        sb.append(this.verified);
        sb.append(", warning=");
        return HashUtils.finishString(sb, this.warning, ")");
    }

    /**
     * Returns sourceId unchanged.
     */
    public final String getSourceUrl() { return sourceId; }
}
