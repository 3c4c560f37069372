/*
 * Holds immutable reading progress for one book: chapter, page and offset, with revision, seq and
 * updatedAt as longs. All seven fields take part in equals, hashCode and toString, and
 * DaoCallable's default branch builds instances from a cursor row.
 */
package app.db.dao;

import app.util.HashUtils;

public final class ProgressEntity {
    public final String bookId;
    public final int chapter;
    public final int offset;
    public final int page;
    public final long revision;
    public final long seq;
    public final long updatedAt;

    /**
     * The parameter order is chapter, page, offset, while the fields are declared as chapter,
     * offset, page. All three are ints, so swapping them still compiles.
     */
    public ProgressEntity(String bookId, int chapter, int page, int offset, long revision, long seq, long updatedAt) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.page = page;
        this.offset = offset;
        this.revision = revision;
        this.seq = seq;
        this.updatedAt = updatedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressEntity)) {
            return false;
        }
        ProgressEntity progressEntity = (ProgressEntity) obj;
        return s2.k_2.a(this.bookId, progressEntity.bookId) && this.chapter == progressEntity.chapter && this.page == progressEntity.page && this.offset == progressEntity.offset && this.revision == progressEntity.revision && this.seq == progressEntity.seq && this.updatedAt == progressEntity.updatedAt;
    }

    public int hashCode() {
        // Fields are fed in the order bookId, chapter, page, offset, revision, seq, and then
        // updatedAt's hash is added. bookId must be non-null because its hashCode is called
        // directly.
        return Long.hashCode(this.updatedAt) + HashUtils.mixLong(HashUtils.mixLong(HashUtils.combineInt(this.offset, HashUtils.combineInt(this.page, HashUtils.combineInt(this.chapter, this.bookId.hashCode() * 31, 31), 31), 31), 31, this.revision), 31, this.seq);
    }

    public String toString() {
        return "ProgressEntity(bookId=" + this.bookId + ", chapter=" + this.chapter + ", page=" + this.page + ", offset=" + this.offset + ", revision=" + this.revision + ", seq=" + this.seq + ", updatedAt=" + this.updatedAt + ")";
    }
}
