/*
 * Decoded reading position: a chapter, a page, an offset and a revision number. Missing fields
 * read as zero, and the static serializer() returns the generated serializer through Companion.
 */
package app.api.dto;

import app.util.HashUtils;

public final class ProgressResponse {
    public static final ProgressResponseCompanion Companion = new ProgressResponseCompanion();
    public final int chapter;
    public final int offset;
    public final int page;
    public final long revision;

    // Deserialization constructor; absent fields fall back to 0.
    public ProgressResponse(int seen, int chapter, int page, int offset, long revision) {
        // Bits follow the serialized field order, not the parameter order: 1 chapter, 2 page, 4
        // revision, 8 offset, even though offset is passed before revision. Example: seen 7 keeps
        // chapter, page and revision and sets offset to 0.
        if ((seen & 1) == 0) {
            this.chapter = 0;
        } else {
            this.chapter = chapter;
        }
        if ((seen & 2) == 0) {
            this.page = 0;
        } else {
            this.page = page;
        }
        if ((seen & 4) == 0) {
            this.revision = 0;
        } else {
            this.revision = revision;
        }
        if ((seen & 8) == 0) {
            this.offset = 0;
        } else {
            this.offset = offset;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressResponse)) {
            return false;
        }
        ProgressResponse progressResponse = (ProgressResponse) obj;
        return this.chapter == progressResponse.chapter && this.page == progressResponse.page && this.revision == progressResponse.revision && this.offset == progressResponse.offset;
    }

    @Override
    public final int hashCode() {
        int chapterHash = Integer.hashCode(this.chapter) * 31;
        // The chapter hash times 31 seeds the chain, page and revision are folded in through
        // HashUtils, and offset is added last, in the order equals compares.
        int hash = HashUtils.mixLong(HashUtils.mixInt(this.page, chapterHash, 31), 31, this.revision);
        return Integer.hashCode(this.offset) + hash;
    }

    @Override
    public final String toString() {
        return "ProgressResponse(chapter=" + this.chapter + ", page=" + this.page + ", revision=" + this.revision + ", offset=" + this.offset + ")";
    }

    /**
     * Static shortcut to Companion.serializer(), so callers need no companion instance.
     */
    public static kotlinx.serialization.KSerializer serializer() { return Companion.serializer(); }
}
