/*
 * Snapshot of a reading position, made of chapter, page and offset, tagged with a long revision.
 * All four values take part in equality, hashing and toString.
 */
package app.galverex;

import app.util.HashUtils;

public final class ProgressSnapshot {
    public final int chapter;
    public final int offset;
    public final int page;
    public final long revision;

    /**
     * The parameter order is chapter, page, offset, revision, which differs from the field order,
     * so callers pass page before offset.
     */
    public ProgressSnapshot(int chapter, int page, int offset, long revision) {
        this.chapter = chapter;
        this.page = page;
        this.revision = revision;
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressSnapshot)) {
            return false;
        }
        ProgressSnapshot progressSnapshot = (ProgressSnapshot) obj;
        // Every field must match: chapter, then page, then revision, then offset.
        if (this.chapter != progressSnapshot.chapter) {
            return false;
        }
        if (this.page != progressSnapshot.page) {
            return false;
        }
        if (this.revision != progressSnapshot.revision) {
            return false;
        }
        if (this.offset != progressSnapshot.offset) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds chapter (times 31), page and revision through HashUtils, then adds the offset
        // hash. These are the same four values equals compares.
        return Integer.hashCode(this.offset) + HashUtils.combine(HashUtils.combineInt(this.page, Integer.hashCode(this.chapter) * 31, 31), 31, this.revision);
    }

    public final String toString() {
        return "ProgressSnapshot(chapter=" + this.chapter + ", page=" + this.page + ", revision=" + this.revision + ", offset=" + this.offset + ')';
    }
}
