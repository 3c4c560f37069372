/*
 * Immutable record of one book-search hit, built through a bit-masked constructor that stores a
 * default for any field whose bit is clear. After the twenty-one primary fields are set, the
 * constructor copies several of them into alias fields under other names and caches the composite
 * key from sourceKey(). equals, hashCode and toString cover only the primary fields, so the
 * aliases play no separate part in equality or hashing. key() and getKey() return the same
 * composite key by calling sourceKey() again.
 */
package app.api.dto;

import app.util.HashUtils;

public final class BookSearchCandidateDto {
    /**
     * Shared static holder whose serializer() hands out this type's serializer instance.
     */
    public static final BookSearchCandidateDtoCompanion Companion = new BookSearchCandidateDtoCompanion();
    // The names BookResultCard and BookListItemContent read these fields under.
    public final String synopsis, description, sourceKey;
    /**
     * chapterCount and firstChapterChars copy chapters and firstChapterWords after the mask
     * defaults apply, so a clear chapters bit gives 0 in both chapters and chapterCount.
     */
    public final int chapterCount, firstChapterChars;
    /**
     * matchScore copies score and historyScore copies memoryScore; like every alias, equals,
     * hashCode and toString skip them.
     */
    public final double matchScore, historyScore;
    /**
     * Each flag here copies a differently named primary flag: contentAbnormal from mismatched,
     * piracyImportable from antiPiracy, suspectedPiracy from antiPiracySuspect, suspectedTrial
     * from likelyPreview and added from disabled.
     */
    public final boolean contentAbnormal, piracyImportable, suspectedPiracy, suspectedTrial, added;
    public final String id;
    public final String url;
    public final String title;
    public final String author;
    public final String sourceId;
    public final String sourceName;
    public final String desc;
    public final String lastChapter;
    public final double score;
    public final double memoryScore;
    public final int chapters;
    /**
     * The only field whose default is null instead of an empty string, which is why hashCode
     * guards it and toString may print null.
     */
    public final String firstChapterTitle;
    public final int firstChapterWords;
    public final boolean verified;
    public final String verifyError;
    public final boolean mismatched;
    public final boolean likelyPreview;
    public final boolean antiPiracy;
    public final boolean antiPiracySuspect;
    public final String antiPiracyReason;
    public final boolean disabled;

    /**
     * A set bit keeps the matching argument; a clear bit discards it and stores the default. Bits
     * run in parameter order, from 1 for id up to 1048576 for disabled. For example, mask 2053 (1
     * + 4 + 2048) keeps id, title and firstChapterTitle, while url becomes an empty string, score
     * 0.0 and verified false.
     */
    public BookSearchCandidateDto(int mask, String id, String url, String title, String author, String sourceId, String sourceName, String desc, String lastChapter, double score, double memoryScore, int chapters, String firstChapterTitle, int firstChapterWords, boolean verified, String verifyError, boolean mismatched, boolean likelyPreview, boolean antiPiracy, boolean antiPiracySuspect, String antiPiracyReason, boolean disabled) {
        if ((mask & 1) == 0) {
            id = "";
        }
        this.id = id;
        if ((mask & 2) == 0) {
            url = "";
        }
        this.url = url;
        if ((mask & 4) == 0) {
            title = "";
        }
        this.title = title;
        if ((mask & 8) == 0) {
            author = "";
        }
        this.author = author;
        if ((mask & 16) == 0) {
            sourceId = "";
        }
        this.sourceId = sourceId;
        if ((mask & 32) == 0) {
            sourceName = "";
        }
        this.sourceName = sourceName;
        if ((mask & 64) == 0) {
            desc = "";
        }
        this.desc = desc;
        if ((mask & 128) == 0) {
            lastChapter = "";
        }
        this.lastChapter = lastChapter;
        if ((mask & 256) == 0) {
            score = 0.0d;
        }
        this.score = score;
        if ((mask & 512) == 0) {
            memoryScore = 0.0d;
        }
        this.memoryScore = memoryScore;
        if ((mask & 1024) == 0) {
            chapters = 0;
        }
        this.chapters = chapters;
        if ((mask & 2048) == 0) {
            firstChapterTitle = null;
        }
        this.firstChapterTitle = firstChapterTitle;
        if ((mask & 4096) == 0) {
            firstChapterWords = 0;
        }
        this.firstChapterWords = firstChapterWords;
        if ((mask & 8192) == 0) {
            verified = false;
        }
        this.verified = verified;
        if ((mask & 16384) == 0) {
            verifyError = "";
        }
        this.verifyError = verifyError;
        if ((32768 & mask) == 0) {
            mismatched = false;
        }
        this.mismatched = mismatched;
        if ((65536 & mask) == 0) {
            likelyPreview = false;
        }
        this.likelyPreview = likelyPreview;
        if ((131072 & mask) == 0) {
            antiPiracy = false;
        }
        this.antiPiracy = antiPiracy;
        if ((262144 & mask) == 0) {
            antiPiracySuspect = false;
        }
        this.antiPiracySuspect = antiPiracySuspect;
        if ((524288 & mask) == 0) {
            antiPiracyReason = "";
        }
        this.antiPiracyReason = antiPiracyReason;
        if ((mask & 1048576) == 0) {
            disabled = false;
        }
        this.disabled = disabled;
        // Runs only after every masked field is settled, so the aliases carry the defaulted
        // values; with bit 64 clear, desc, synopsis and description all hold the same empty
        // string.
        this.synopsis = this.description = this.desc;
        // sourceKey() reads sourceId, url and id, which are all assigned above, so the cached key
        // is built from their final values.
        this.sourceKey = sourceKey();
        this.chapterCount = this.chapters;
        this.firstChapterChars = this.firstChapterWords;
        this.matchScore = this.score;
        this.historyScore = this.memoryScore;
        this.contentAbnormal = this.mismatched;
        this.piracyImportable = this.antiPiracy;
        this.suspectedPiracy = this.antiPiracySuspect;
        this.suspectedTrial = this.likelyPreview;
        this.added = this.disabled;
    }

    /**
     * Builds sourceId, a colon, then url, and uses id in place of url when A2.o_2.i0(url) is true.
     * Example: sourceId "s1" with url "/b/9" gives "s1:/b/9"; if the check passes for url, id "b9"
     * gives "s1:b9".
     */
    public final String sourceKey() {
        String key = this.url;
        if (A2.o_2.i0(key)) {
            key = this.id;
        }
        return this.sourceId + ":" + key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookSearchCandidateDto)) {
            return false;
        }
        BookSearchCandidateDto bookSearchCandidateDto = (BookSearchCandidateDto) obj;
        if (!s2.k_2.a(this.id, bookSearchCandidateDto.id)) {
            return false;
        }
        if (!s2.k_2.a(this.url, bookSearchCandidateDto.url)) {
            return false;
        }
        if (!s2.k_2.a(this.title, bookSearchCandidateDto.title)) {
            return false;
        }
        if (!s2.k_2.a(this.author, bookSearchCandidateDto.author)) {
            return false;
        }
        if (!s2.k_2.a(this.sourceId, bookSearchCandidateDto.sourceId)) {
            return false;
        }
        if (!s2.k_2.a(this.sourceName, bookSearchCandidateDto.sourceName)) {
            return false;
        }
        if (!s2.k_2.a(this.desc, bookSearchCandidateDto.desc)) {
            return false;
        }
        if (!s2.k_2.a(this.lastChapter, bookSearchCandidateDto.lastChapter)) {
            return false;
        }
        // Double.compare treats two NaN scores as equal and 0.0 and -0.0 as different, which
        // matches how Double.hashCode treats them below.
        if (Double.compare(this.score, bookSearchCandidateDto.score) != 0) {
            return false;
        }
        if (Double.compare(this.memoryScore, bookSearchCandidateDto.memoryScore) != 0) {
            return false;
        }
        if (this.chapters != bookSearchCandidateDto.chapters) {
            return false;
        }
        if (!s2.k_2.a(this.firstChapterTitle, bookSearchCandidateDto.firstChapterTitle)) {
            return false;
        }
        if (this.firstChapterWords != bookSearchCandidateDto.firstChapterWords) {
            return false;
        }
        if (this.verified != bookSearchCandidateDto.verified) {
            return false;
        }
        if (!s2.k_2.a(this.verifyError, bookSearchCandidateDto.verifyError)) {
            return false;
        }
        if (this.mismatched != bookSearchCandidateDto.mismatched) {
            return false;
        }
        if (this.likelyPreview != bookSearchCandidateDto.likelyPreview) {
            return false;
        }
        if (this.antiPiracy != bookSearchCandidateDto.antiPiracy) {
            return false;
        }
        if (this.antiPiracySuspect != bookSearchCandidateDto.antiPiracySuspect) {
            return false;
        }
        if (!s2.k_2.a(this.antiPiracyReason, bookSearchCandidateDto.antiPiracyReason)) {
            return false;
        }
        if (this.disabled != bookSearchCandidateDto.disabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode() * 31 and folds in the seven other strings in declaration order
        // through HashUtils.combineString with multiplier 31.
        int stringsHash = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(this.id.hashCode() * 31, 31, this.url), 31, this.title), 31, this.author), 31, this.sourceId), 31, this.sourceName), 31, this.desc), 31, this.lastChapter);
        // Doubles are mixed in inline: Double.hashCode is added to the running value, then the sum
        // is multiplied by 31.
        int scoreHash = (Double.hashCode(this.score) + stringsHash) * 31;
        int memoryScoreHash = (Double.hashCode(this.memoryScore) + scoreHash) * 31;
        int chaptersHash = HashUtils.combineInt(this.chapters, memoryScoreHash, 31);
        String chapterTitle = this.firstChapterTitle;
        // A null firstChapterTitle contributes 0, since it is the one field that holds null by
        // default.
        int titleHash = (chaptersHash + (chapterTitle == null ? 0 : chapterTitle.hashCode())) * 31;
        // disabled is added last with no trailing multiply; any field added to equals must also be
        // folded in here so that equal objects keep equal hashes.
        return Boolean.hashCode(this.disabled) + HashUtils.combineString(HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineString(HashUtils.combineBoolean(HashUtils.combineInt(this.firstChapterWords, titleHash, 31), 31, this.verified), 31, this.verifyError), 31, this.mismatched), 31, this.likelyPreview), 31, this.antiPiracy), 31, this.antiPiracySuspect), 31, this.antiPiracyReason);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BookSearchCandidateDto(id=");
        sb.append(this.id);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", sourceName=");
        sb.append(this.sourceName);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", lastChapter=");
        sb.append(this.lastChapter);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", memoryScore=");
        sb.append(this.memoryScore);
        sb.append(", chapters=");
        sb.append(this.chapters);
        sb.append(", firstChapterTitle=");
        sb.append(this.firstChapterTitle);
        sb.append(", firstChapterWords=");
        sb.append(this.firstChapterWords);
        sb.append(", verified=");
        sb.append(this.verified);
        sb.append(", verifyError=");
        sb.append(this.verifyError);
        sb.append(", mismatched=");
        sb.append(this.mismatched);
        sb.append(", likelyPreview=");
        sb.append(this.likelyPreview);
        sb.append(", antiPiracy=");
        sb.append(this.antiPiracy);
        sb.append(", antiPiracySuspect=");
        sb.append(this.antiPiracySuspect);
        sb.append(", antiPiracyReason=");
        sb.append(this.antiPiracyReason);
        sb.append(", disabled=");
        sb.append(this.disabled);
        sb.append(")");
        return sb.toString();
    }

    /**
     * key() and getKey() recompute the key through sourceKey() instead of reading the cached
     * sourceKey field.
     */
    public final String key() { return sourceKey(); }

    public final String getKey() { return sourceKey(); }
}
