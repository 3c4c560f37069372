/*
 * Immutable snapshot of one book as the API sends it: identity, title, author, format, source,
 * status, chapter count, reading position, an online flag and a creation time. Decoders use the
 * bitmask constructor, app code uses the checked eleven-argument one, and the static serializer()
 * returns the generated serializer through Companion. equals, hashCode and toString each cover all
 * eleven fields in declaration order.
 */
package app.api.dto;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BookDto {
    public static final BookDtoCompanion Companion = new BookDtoCompanion();
    public final String author;
    public final int chapterCount;
    public final long createdAt;
    public final String format;
    public final String id;
    /**
     * An int flag that is compared and hashed as a number, not as a boolean.
     */
    public final int isOnline;
    public final int progressChapter;
    public final int progressPage;
    public final String source;
    public final String status;
    public final String title;

    // Deserialization constructor; absent fields take their defaults ("txt" format, "ready" status).
    public BookDto(int seen, String id, String title, String author, String format, String source, String status, int chapterCount, int progressChapter, int progressPage, int isOnline, long createdAt) {
        // Bits follow constructor order: 1 id, 2 title, 4 author, 8 format, 16 source, 32 status,
        // 64 chapterCount, 128 progressChapter, 256 progressPage, 512 isOnline, 1024 createdAt.
        if ((seen & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            this.author = "";
        } else {
            this.author = author;
        }
        if ((seen & 8) == 0) {
            // A missing format becomes "txt" and a missing status becomes "ready", while the other
            // missing strings become "". Example: seen 3 keeps id and title as sent and yields
            // author "", format "txt", status "ready" and zero for every number.
            this.format = "txt";
        } else {
            this.format = format;
        }
        if ((seen & 16) == 0) {
            this.source = "";
        } else {
            this.source = source;
        }
        if ((seen & 32) == 0) {
            this.status = "ready";
        } else {
            this.status = status;
        }
        if ((seen & 64) == 0) {
            this.chapterCount = 0;
        } else {
            this.chapterCount = chapterCount;
        }
        if ((seen & 128) == 0) {
            this.progressChapter = 0;
        } else {
            this.progressChapter = progressChapter;
        }
        if ((seen & 256) == 0) {
            this.progressPage = 0;
        } else {
            this.progressPage = progressPage;
        }
        if ((seen & 512) == 0) {
            this.isOnline = 0;
        } else {
            this.isOnline = isOnline;
        }
        if ((seen & 1024) == 0) {
            this.createdAt = 0;
        } else {
            this.createdAt = createdAt;
        }
    }

    public BookDto(String id, String title, String author, String format, String source, String status, int chapterCount, int progressChapter, int progressPage, int isOnline, long createdAt) {
        // Each string is checked for null before any field is set; the numeric arguments are
        // stored as given, with no range limits.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.title = title;
        this.author = author;
        this.format = format;
        this.source = source;
        this.status = status;
        this.chapterCount = chapterCount;
        this.progressChapter = progressChapter;
        this.progressPage = progressPage;
        this.isOnline = isOnline;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookDto)) {
            return false;
        }
        BookDto bookDto = (BookDto) obj;
        // Strings use null-safe equality and numbers use direct comparison, with createdAt
        // compared as a long.
        return Intrinsics.areEqual(this.id, bookDto.id) && Intrinsics.areEqual(this.title, bookDto.title) && Intrinsics.areEqual(this.author, bookDto.author) && Intrinsics.areEqual(this.format, bookDto.format) && Intrinsics.areEqual(this.source, bookDto.source) && Intrinsics.areEqual(this.status, bookDto.status) && this.chapterCount == bookDto.chapterCount && this.progressChapter == bookDto.progressChapter && this.progressPage == bookDto.progressPage && this.isOnline == bookDto.isOnline && this.createdAt == bookDto.createdAt;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31 and folds in title, author, format, source, status,
        // chapterCount, progressChapter, progressPage and isOnline through HashUtils with
        // multiplier 31; createdAt's Long hash is added last, in the order equals compares.
        int hash = HashUtils.mixInt(this.isOnline, HashUtils.mixInt(this.progressPage, HashUtils.mixInt(this.progressChapter, HashUtils.mixInt(this.chapterCount, HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(this.id.hashCode() * 31, 31, this.title), 31, this.author), 31, this.format), 31, this.source), 31, this.status), 31), 31), 31), 31);
        return Long.hashCode(this.createdAt) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookDto(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", format=");
        sb.append(this.format);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", chapterCount=");
        sb.append(this.chapterCount);
        sb.append(", progressChapter=");
        sb.append(this.progressChapter);
        sb.append(", progressPage=");
        sb.append(this.progressPage);
        sb.append(", isOnline=");
        sb.append(this.isOnline);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Static shortcut to Companion.serializer() for callers that want the serializer without going
     * through the companion instance.
     */
    public static kotlinx.serialization.KSerializer serializer() { return Companion.serializer(); }
}
