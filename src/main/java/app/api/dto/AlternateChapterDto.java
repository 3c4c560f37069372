/*
 * Immutable value type for one alternate chapter text from a source. A kotlinx.serialization
 * decoder builds it through the bitmask constructor and reaches the generated serializer through
 * the static Companion. equals, hashCode and toString all cover the same five fields in the same
 * order.
 */
package app.api.dto;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AlternateChapterDto {
    public static final AlternateChapterDtoCompanion Companion = new AlternateChapterDtoCompanion();
    public final String chapterTitle;
    public final String content;
    public final String sourceId;
    public final String sourceName;
    public final int words;

    // Deserialization constructor; absent fields fall back to "" or 0.
    public AlternateChapterDto(int seen, String sourceId, String sourceName, String chapterTitle, int words, String content) {
        // Each bit of seen stands for one field that was present in the input: 1 sourceId, 2
        // sourceName, 4 chapterTitle, 8 words, 16 content. Example: seen 5 keeps sourceId and
        // chapterTitle and defaults the other three.
        if ((seen & 1) == 0) {
            this.sourceId = "";
        } else {
            this.sourceId = sourceId;
        }
        if ((seen & 2) == 0) {
            this.sourceName = "";
        } else {
            this.sourceName = sourceName;
        }
        if ((seen & 4) == 0) {
            this.chapterTitle = "";
        } else {
            this.chapterTitle = chapterTitle;
        }
        if ((seen & 8) == 0) {
            this.words = 0;
        } else {
            this.words = words;
        }
        if ((seen & 16) == 0) {
            this.content = "";
        } else {
            this.content = content;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlternateChapterDto)) {
            return false;
        }
        AlternateChapterDto alternateChapterDto = (AlternateChapterDto) obj;
        // Strings are compared with the null-safe Intrinsics.areEqual and words is compared by
        // value, so two decoded copies of the same JSON are equal.
        return Intrinsics.areEqual(this.sourceId, alternateChapterDto.sourceId) && Intrinsics.areEqual(this.sourceName, alternateChapterDto.sourceName) && Intrinsics.areEqual(this.chapterTitle, alternateChapterDto.chapterTitle) && this.words == alternateChapterDto.words && Intrinsics.areEqual(this.content, alternateChapterDto.content);
    }

    @Override
    public final int hashCode() {
        // Starts from sourceId's hash times 31, then chains sourceName, chapterTitle and words
        // through HashUtils with multiplier 31, and adds content's hash last, so every field that
        // equals compares also feeds the hash.
        return this.content.hashCode() + HashUtils.mixInt(this.words, HashUtils.mixString(HashUtils.mixString(this.sourceId.hashCode() * 31, 31, this.sourceName), 31, this.chapterTitle), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlternateChapterDto(sourceId=");
        sb.append(this.sourceId);
        sb.append(", sourceName=");
        sb.append(this.sourceName);
        sb.append(", chapterTitle=");
        sb.append(this.chapterTitle);
        sb.append(", words=");
        sb.append(this.words);
        sb.append(", content=");
        // finishToString is handed the builder, content and the closing ")" to complete the text.
        return HashUtils.finishToString(sb, this.content, ")");
    }
}
