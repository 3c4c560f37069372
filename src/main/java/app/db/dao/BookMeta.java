/*
 * Holds twelve immutable fields for one book: ids and text, an online flag, chapter and page
 * progress, a sort order and three long timestamps. equals compares every field, hashCode combines
 * the same twelve fields through HashUtils, and toString prints all of them. DaoCallable passes
 * instances to bookMetaInserter, either one at a time or in a list.
 */
package app.db.dao;

import app.util.HashUtils;

public final class BookMeta {
    public final String author;
    public final String bookId;
    public final int chapterCount;
    public final boolean isOnline;
    public final int progressChapter;
    public final int progressPage;
    public final long refreshedAt;
    public final String source;
    public final long syncedAt;
    public final int sortOrder;
    public final long tocSyncedAt;
    public final String title;

    /**
     * Parameters follow bookId, title, author, source, isOnline, then the four ints and the three
     * longs, which is not the order the fields are declared in. Several neighbouring ints and
     * longs share a type, so passing them in the wrong order still compiles.
     */
    public BookMeta(String bookId, String title, String author, String source, boolean isOnline, int chapterCount, int progressChapter, int progressPage, int sortOrder, long syncedAt, long refreshedAt, long tocSyncedAt) {
        this.bookId = bookId;
        this.title = title;
        this.author = author;
        this.source = source;
        this.isOnline = isOnline;
        this.chapterCount = chapterCount;
        this.progressChapter = progressChapter;
        this.progressPage = progressPage;
        this.sortOrder = sortOrder;
        this.syncedAt = syncedAt;
        this.refreshedAt = refreshedAt;
        this.tocSyncedAt = tocSyncedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookMeta)) {
            return false;
        }
        BookMeta bookMeta = (BookMeta) obj;
        // Strings are compared through s2.k_2.a and primitives with ==, and every field takes
        // part, so objects that differ only in a timestamp are not equal.
        return s2.k_2.a(this.bookId, bookMeta.bookId) && s2.k_2.a(this.title, bookMeta.title) && s2.k_2.a(this.author, bookMeta.author) && s2.k_2.a(this.source, bookMeta.source) && this.isOnline == bookMeta.isOnline && this.chapterCount == bookMeta.chapterCount && this.progressChapter == bookMeta.progressChapter && this.progressPage == bookMeta.progressPage && this.sortOrder == bookMeta.sortOrder && this.syncedAt == bookMeta.syncedAt && this.refreshedAt == bookMeta.refreshedAt && this.tocSyncedAt == bookMeta.tocSyncedAt;
    }

    public int hashCode() {
        // Fields are fed in the order bookId, title, author, source, isOnline, chapterCount,
        // progressChapter, progressPage, sortOrder, syncedAt and refreshedAt, and then
        // tocSyncedAt's hash is added. bookId.hashCode() is called directly, so a null bookId
        // throws here even though equals accepts it.
        return Long.hashCode(this.tocSyncedAt) + HashUtils.mixLong(HashUtils.mixLong(HashUtils.combineInt(this.sortOrder, HashUtils.combineInt(this.progressPage, HashUtils.combineInt(this.progressChapter, HashUtils.combineInt(this.chapterCount, HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(this.bookId.hashCode() * 31, 31, this.title), 31, this.author), 31, this.source), 31, this.isOnline), 31), 31), 31), 31), 31, this.syncedAt), 31, this.refreshedAt);
    }

    public String toString() {
        return "BookMeta(bookId=" + this.bookId + ", title=" + this.title + ", author=" + this.author + ", source=" + this.source + ", isOnline=" + this.isOnline
                + ", chapterCount=" + this.chapterCount + ", progressChapter=" + this.progressChapter + ", progressPage=" + this.progressPage + ", sortOrder=" + this.sortOrder
                + ", syncedAt=" + this.syncedAt + ", refreshedAt=" + this.refreshedAt + ", tocSyncedAt=" + this.tocSyncedAt + ")";
    }
}
