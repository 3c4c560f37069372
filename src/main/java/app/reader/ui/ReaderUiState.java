/*
 * Immutable snapshot of everything the reader screen shows. It is held in ReaderViewModel.uiState
 * and replaced as a whole with a new instance from copy. The constructor and copy pass each of the
 * 14 reference fields, with its name, to s2.k_2.f before the object is built. equals and hashCode
 * cover all 34 fields, and toString lists them all. The getters return fields unchanged.
 */
package app.reader.ui;

import java.util.List;
import app.galverex.ChapterRef;
import app.reader.settings.ReaderSettings;
import kotlin.ranges.IntRange;

public final class ReaderUiState {

    /**
     * While true, the text-to-speech follower in ReaderSideEffects opens no chapter.
     */
    public final boolean loading;

    public final String bookTitle;

    /**
     * When empty, the text-to-speech follower opens no chapter.
     */
    public final List<ChapterRef> chapters;

    /**
     * The selected chapter, which can differ from contentChapterIndex. The text-to-speech follower
     * opens the spoken chapter only when it differs from this value.
     */
    public final int chapterIndex;

    public final String chapterTitle;

    public final String content;

    /**
     * The chapter whose text is paginated. Page turns that follow text-to-speech require the
     * spoken chapter to equal this value.
     */
    public final int contentChapterIndex;

    /**
     * One IntRange of text offsets per page. PageOffsetCallback adds a page's first offset to a
     * within-page distance. The search in ReaderSideEffects takes the first page whose last offset
     * reaches a given offset, which assumes the ends ascend.
     */
    public final List<IntRange> pages;

    /**
     * Index into pages of the shown page. selectPage is called only when a computed page differs
     * from it.
     */
    public final int page;

    public final String error;

    public final boolean sessionExpired;

    public final boolean showSettings;

    public final boolean showToc;

    /**
     * ReaderSideEffects repaginates when fontSize, lineHeight, readerMarginH, readerBold or
     * readerFontPath changes. readingMode decides whether pages follow text-to-speech.
     */
    public final ReaderSettings settings;

    public final boolean fromCache;

    public final boolean fromCacheNotice;

    public final boolean offline;

    public final int resumeOffset;

    public final boolean showSearch;

    public final boolean searching;

    public final List searchHits;

    public final boolean antiPiracy;

    public final boolean showFixChapter;

    public final boolean fixLoading;

    public final String fixError;

    public final List fixCandidates;

    public final String fixAppliedFrom;

    public final boolean showListen;

    public final boolean showSourceSheet;

    public final boolean sourceLoading;

    public final boolean sourceSwitching;

    public final String sourceError;

    public final String sourceProgressMessage;

    public final List candidates;

    public ReaderUiState(boolean loading, String bookTitle, List chapters, int chapterIndex, String chapterTitle, String content, int contentChapterIndex, List pages, int page, String error, boolean sessionExpired, boolean showSettings, boolean showToc, ReaderSettings settings, boolean fromCache, boolean fromCacheNotice, boolean offline, int resumeOffset, boolean showSearch, boolean searching, List searchHits, boolean antiPiracy, boolean showFixChapter, boolean fixLoading, String fixError, List fixCandidates, String fixAppliedFrom, boolean showListen, boolean showSourceSheet, boolean sourceLoading, boolean sourceSwitching, String sourceError, String sourceProgressMessage, List candidates) {
        s2.k_2.f(bookTitle, "bookTitle");
        s2.k_2.f(chapters, "chapters");
        s2.k_2.f(chapterTitle, "chapterTitle");
        s2.k_2.f(content, "content");
        s2.k_2.f(pages, "pages");
        s2.k_2.f(error, "error");
        s2.k_2.f(settings, "settings");
        s2.k_2.f(searchHits, "searchHits");
        s2.k_2.f(fixError, "fixError");
        s2.k_2.f(fixCandidates, "fixCandidates");
        s2.k_2.f(fixAppliedFrom, "fixAppliedFrom");
        s2.k_2.f(sourceError, "sourceError");
        s2.k_2.f(sourceProgressMessage, "sourceProgressMessage");
        s2.k_2.f(candidates, "candidates");
        this.loading = loading;
        this.bookTitle = bookTitle;
        this.chapters = chapters;
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
        this.content = content;
        this.contentChapterIndex = contentChapterIndex;
        this.pages = pages;
        this.page = page;
        this.error = error;
        this.sessionExpired = sessionExpired;
        this.showSettings = showSettings;
        this.showToc = showToc;
        this.settings = settings;
        this.fromCache = fromCache;
        this.fromCacheNotice = fromCacheNotice;
        this.offline = offline;
        this.resumeOffset = resumeOffset;
        this.showSearch = showSearch;
        this.searching = searching;
        this.searchHits = searchHits;
        this.antiPiracy = antiPiracy;
        this.showFixChapter = showFixChapter;
        this.fixLoading = fixLoading;
        this.fixError = fixError;
        this.fixCandidates = fixCandidates;
        this.fixAppliedFrom = fixAppliedFrom;
        this.showListen = showListen;
        this.showSourceSheet = showSourceSheet;
        this.sourceLoading = sourceLoading;
        this.sourceSwitching = sourceSwitching;
        this.sourceError = sourceError;
        this.sourceProgressMessage = sourceProgressMessage;
        this.candidates = candidates;
    }

    // Each set bit of mask (and of mask2 for the last two fields) keeps the current value of that field
    public static ReaderUiState copy(ReaderUiState readerUiState, boolean newLoading, String newBookTitle, List newChapters, int newChapterIndex, String newChapterTitle, String newContent, int newContentChapterIndex, List newPages, int newPage, String newError, boolean newSessionExpired, boolean newShowSettings, boolean newShowToc, ReaderSettings newSettings, boolean newFromCache, boolean newFromCacheNotice, boolean newOffline, int newResumeOffset, boolean newShowSearch, boolean newSearching, List newSearchHits, boolean newAntiPiracy, boolean newShowFixChapter, boolean newFixLoading, String newFixError, List newFixCandidates, String newFixAppliedFrom, boolean newShowListen, boolean newShowSourceSheet, boolean newSourceLoading, boolean newSourceSwitching, String newSourceError, String newSourceProgressMessage, List newCandidates, int mask, int mask2) {
        // For example, mask 1 keeps loading and takes every other field from the arguments. The
        // settings update in ReaderSideEffects passes -8193 with mask2 3, which keeps everything
        // except settings.
        boolean loading = (mask & 1) != 0 ? readerUiState.loading : newLoading;
        String bookTitle = (mask & 2) != 0 ? readerUiState.bookTitle : newBookTitle;
        List chapters = (mask & 4) != 0 ? readerUiState.chapters : newChapters;
        int chapterIndex = (mask & 8) != 0 ? readerUiState.chapterIndex : newChapterIndex;
        String chapterTitle = (mask & 16) != 0 ? readerUiState.chapterTitle : newChapterTitle;
        String content = (mask & 32) != 0 ? readerUiState.content : newContent;
        int contentChapterIndex = (mask & 64) != 0 ? readerUiState.contentChapterIndex : newContentChapterIndex;
        List pages = (mask & 128) != 0 ? readerUiState.pages : newPages;
        int page = (mask & 256) != 0 ? readerUiState.page : newPage;
        String error = (mask & 512) != 0 ? readerUiState.error : newError;
        boolean sessionExpired = (mask & 1024) != 0 ? readerUiState.sessionExpired : newSessionExpired;
        boolean showSettings = (mask & 2048) != 0 ? readerUiState.showSettings : newShowSettings;
        boolean showToc = (mask & 4096) != 0 ? readerUiState.showToc : newShowToc;
        ReaderSettings settings = (mask & 8192) != 0 ? readerUiState.settings : newSettings;
        boolean fromCache = (mask & 16384) != 0 ? readerUiState.fromCache : newFromCache;
        boolean fromCacheNotice = (mask & 32768) != 0 ? readerUiState.fromCacheNotice : newFromCacheNotice;
        boolean offline = (mask & 65536) != 0 ? readerUiState.offline : newOffline;
        int resumeOffset = (mask & 131072) != 0 ? readerUiState.resumeOffset : newResumeOffset;
        boolean showSearch = (mask & 262144) != 0 ? readerUiState.showSearch : newShowSearch;
        boolean searching = (mask & 524288) != 0 ? readerUiState.searching : newSearching;
        List searchHits = (mask & 1048576) != 0 ? readerUiState.searchHits : newSearchHits;
        boolean antiPiracy = (mask & 2097152) != 0 ? readerUiState.antiPiracy : newAntiPiracy;
        boolean showFixChapter = (mask & 4194304) != 0 ? readerUiState.showFixChapter : newShowFixChapter;
        boolean fixLoading = (mask & 8388608) != 0 ? readerUiState.fixLoading : newFixLoading;
        String fixError = (mask & 16777216) != 0 ? readerUiState.fixError : newFixError;
        List fixCandidates = (mask & 33554432) != 0 ? readerUiState.fixCandidates : newFixCandidates;
        String fixAppliedFrom = (mask & 67108864) != 0 ? readerUiState.fixAppliedFrom : newFixAppliedFrom;
        boolean showListen = (mask & 134217728) != 0 ? readerUiState.showListen : newShowListen;
        boolean showSourceSheet = (mask & 268435456) != 0 ? readerUiState.showSourceSheet : newShowSourceSheet;
        boolean sourceLoading = (mask & 536870912) != 0 ? readerUiState.sourceLoading : newSourceLoading;
        boolean sourceSwitching = (mask & 1073741824) != 0 ? readerUiState.sourceSwitching : newSourceSwitching;
        // Integer.MIN_VALUE is bit 31, the last of the 32 fields mask can cover. The two remaining
        // fields therefore use bits 0 and 1 of mask2.
        String sourceError = (mask & Integer.MIN_VALUE) != 0 ? readerUiState.sourceError : newSourceError;
        String sourceProgressMessage = (mask2 & 1) != 0 ? readerUiState.sourceProgressMessage : newSourceProgressMessage;
        List candidates = (mask2 & 2) != 0 ? readerUiState.candidates : newCandidates;
        // When no bit is set in mask or mask2, no field of the source is read. This call is then
        // what makes a null source throw NullPointerException.
        readerUiState.getClass();
        // The merged values are checked here, before the constructor repeats the same calls. A
        // null argument for a field whose bit is clear reaches s2.k_2.f at this point.
        s2.k_2.f(bookTitle, "bookTitle");
        s2.k_2.f(chapters, "chapters");
        s2.k_2.f(chapterTitle, "chapterTitle");
        s2.k_2.f(content, "content");
        s2.k_2.f(pages, "pages");
        s2.k_2.f(error, "error");
        s2.k_2.f(settings, "settings");
        s2.k_2.f(searchHits, "searchHits");
        s2.k_2.f(fixError, "fixError");
        s2.k_2.f(fixCandidates, "fixCandidates");
        s2.k_2.f(fixAppliedFrom, "fixAppliedFrom");
        s2.k_2.f(sourceError, "sourceError");
        s2.k_2.f(sourceProgressMessage, "sourceProgressMessage");
        s2.k_2.f(candidates, "candidates");
        return new ReaderUiState(loading, bookTitle, chapters, chapterIndex, chapterTitle, content, contentChapterIndex, pages, page, error, sessionExpired, showSettings, showToc, settings, fromCache, fromCacheNotice, offline, resumeOffset, showSearch, searching, searchHits, antiPiracy, showFixChapter, fixLoading, fixError, fixCandidates, fixAppliedFrom, showListen, showSourceSheet, sourceLoading, sourceSwitching, sourceError, sourceProgressMessage, candidates);
    }

    public final boolean getAntiPiracy() {
        return this.antiPiracy;
    }

    public final String getBookTitle() {
        return this.bookTitle;
    }

    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    public final String getChapterTitle() {
        return this.chapterTitle;
    }

    /**
     * Compares the 34 fields in declaration order and returns false at the first difference.
     * Reference fields go through s2.k_2.a and primitives through !=. Two states built from the
     * same values are equal even when they are different objects.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReaderUiState)) return false;
        ReaderUiState other = (ReaderUiState) obj;
        if (this.loading != other.loading) return false;
        if (!s2.k_2.a(this.bookTitle, other.bookTitle)) return false;
        if (!s2.k_2.a(this.chapters, other.chapters)) return false;
        if (this.chapterIndex != other.chapterIndex) return false;
        if (!s2.k_2.a(this.chapterTitle, other.chapterTitle)) return false;
        if (!s2.k_2.a(this.content, other.content)) return false;
        if (this.contentChapterIndex != other.contentChapterIndex) return false;
        if (!s2.k_2.a(this.pages, other.pages)) return false;
        if (this.page != other.page) return false;
        if (!s2.k_2.a(this.error, other.error)) return false;
        if (this.sessionExpired != other.sessionExpired) return false;
        if (this.showSettings != other.showSettings) return false;
        if (this.showToc != other.showToc) return false;
        if (!s2.k_2.a(this.settings, other.settings)) return false;
        if (this.fromCache != other.fromCache) return false;
        if (this.fromCacheNotice != other.fromCacheNotice) return false;
        if (this.offline != other.offline) return false;
        if (this.resumeOffset != other.resumeOffset) return false;
        if (this.showSearch != other.showSearch) return false;
        if (this.searching != other.searching) return false;
        if (!s2.k_2.a(this.searchHits, other.searchHits)) return false;
        if (this.antiPiracy != other.antiPiracy) return false;
        if (this.showFixChapter != other.showFixChapter) return false;
        if (this.fixLoading != other.fixLoading) return false;
        if (!s2.k_2.a(this.fixError, other.fixError)) return false;
        if (!s2.k_2.a(this.fixCandidates, other.fixCandidates)) return false;
        if (!s2.k_2.a(this.fixAppliedFrom, other.fixAppliedFrom)) return false;
        if (this.showListen != other.showListen) return false;
        if (this.showSourceSheet != other.showSourceSheet) return false;
        if (this.sourceLoading != other.sourceLoading) return false;
        if (this.sourceSwitching != other.sourceSwitching) return false;
        if (!s2.k_2.a(this.sourceError, other.sourceError)) return false;
        if (!s2.k_2.a(this.sourceProgressMessage, other.sourceProgressMessage)) return false;
        if (!s2.k_2.a(this.candidates, other.candidates)) return false;
        return true;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final boolean getSessionExpired() {
        return this.sessionExpired;
    }

    public final ReaderSettings getSettings() {
        return this.settings;
    }

    /**
     * Folds every field into one int, in the same order equals compares them, using factor 31 with
     * the A1.d_2 and n.i_2 helpers. Booleans go through A1.d_2.e, strings through A1.d_2.d and
     * ints through n.i_2.a.
     */
    @Override
    public final int hashCode() {
        int titleHash = A1.d_2.d(Boolean.hashCode(this.loading) * 31, 31, this.bookTitle);
        // List and settings fields are mixed in directly: the field's hashCode is added to the
        // running value, and the sum is multiplied by 31.
        int chaptersHash = (this.chapters.hashCode() + titleHash) * 31;
        int contentHash = A1.d_2.d(A1.d_2.d(n.i_2.a(this.chapterIndex, chaptersHash, 31), 31, this.chapterTitle), 31, this.content);
        int contentIndexHash = n.i_2.a(this.contentChapterIndex, contentHash, 31);
        int pagesHash = (this.pages.hashCode() + contentIndexHash) * 31;
        int tocHash = A1.d_2.e(A1.d_2.e(A1.d_2.e(A1.d_2.d(n.i_2.a(this.page, pagesHash, 31), 31, this.error), 31, this.sessionExpired), 31, this.showSettings), 31, this.showToc);
        int offlineHash = A1.d_2.e(A1.d_2.e(A1.d_2.e((this.settings.hashCode() + tocHash) * 31, 31, this.fromCache), 31, this.fromCacheNotice), 31, this.offline);
        int searchingHash = A1.d_2.e(A1.d_2.e(n.i_2.a(this.resumeOffset, offlineHash, 31), 31, this.showSearch), 31, this.searching);
        int fixErrorHash = A1.d_2.d(A1.d_2.e(A1.d_2.e(A1.d_2.e((this.searchHits.hashCode() + searchingHash) * 31, 31, this.antiPiracy), 31, this.showFixChapter), 31, this.fixLoading), 31, this.fixError);
        int sourceHash = A1.d_2.d(A1.d_2.d(A1.d_2.e(A1.d_2.e(A1.d_2.e(A1.d_2.e(A1.d_2.d((this.fixCandidates.hashCode() + fixErrorHash) * 31, 31, this.fixAppliedFrom), 31, this.showListen), 31, this.showSourceSheet), 31, this.sourceLoading), 31, this.sourceSwitching), 31, this.sourceError), 31, this.sourceProgressMessage);
        // candidates is added last with no trailing multiply by 31.
        return this.candidates.hashCode() + sourceHash;
    }

    /**
     * Writes all 34 fields as name=value pairs in declaration order. content and pages are
     * appended in full, so the text grows with the chapter.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReaderUiState(loading=");
        sb.append(this.loading);
        sb.append(", bookTitle=");
        sb.append(this.bookTitle);
        sb.append(", chapters=");
        sb.append(this.chapters);
        sb.append(", chapterIndex=");
        sb.append(this.chapterIndex);
        sb.append(", chapterTitle=");
        sb.append(this.chapterTitle);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", contentChapterIndex=");
        sb.append(this.contentChapterIndex);
        sb.append(", pages=");
        sb.append(this.pages);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", sessionExpired=");
        sb.append(this.sessionExpired);
        sb.append(", showSettings=");
        sb.append(this.showSettings);
        sb.append(", showToc=");
        sb.append(this.showToc);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(", fromCache=");
        sb.append(this.fromCache);
        sb.append(", fromCacheNotice=");
        sb.append(this.fromCacheNotice);
        sb.append(", offline=");
        sb.append(this.offline);
        sb.append(", resumeOffset=");
        sb.append(this.resumeOffset);
        sb.append(", showSearch=");
        sb.append(this.showSearch);
        sb.append(", searching=");
        sb.append(this.searching);
        sb.append(", searchHits=");
        sb.append(this.searchHits);
        sb.append(", antiPiracy=");
        sb.append(this.antiPiracy);
        sb.append(", showFixChapter=");
        sb.append(this.showFixChapter);
        sb.append(", fixLoading=");
        sb.append(this.fixLoading);
        sb.append(", fixError=");
        sb.append(this.fixError);
        sb.append(", fixCandidates=");
        sb.append(this.fixCandidates);
        sb.append(", fixAppliedFrom=");
        sb.append(this.fixAppliedFrom);
        sb.append(", showListen=");
        sb.append(this.showListen);
        sb.append(", showSourceSheet=");
        sb.append(this.showSourceSheet);
        sb.append(", sourceLoading=");
        sb.append(this.sourceLoading);
        sb.append(", sourceSwitching=");
        sb.append(this.sourceSwitching);
        sb.append(", sourceError=");
        sb.append(this.sourceError);
        sb.append(", sourceProgressMessage=");
        sb.append(this.sourceProgressMessage);
        sb.append(", candidates=");
        sb.append(this.candidates);
        sb.append(')');
        return sb.toString();
    }
}
