/*
 * Moves one chapter's text through two constructors. The decoding constructor fills absent fields
 * with 0 or empty strings. The direct constructor throws on a null title or content before
 * assigning anything. toString labels the values with the short serial names i, t and c rather
 * than the field names.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;

/**
 * Content of one chapter, held as index, title and content (serial names i, t, c). equals and hashCode use all three fields.
 */
public final class ChapterContentDto {
    public static final ChapterContentDtoSerializer Companion = new ChapterContentDtoSerializer();

    public final int index;

    public final String title;

    public final String content;

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public ChapterContentDto(int mask, int i, String t, String c) {
        // Bits are 1 index, 2 title, 4 content. For example, mask 1 gives a chapter that has its
        // index but an empty title and empty content.
        this.index = (mask & 1) == 0 ? 0 : i;
        if ((mask & 2) == 0) {
            this.title = "";
        } else {
            this.title = t;
        }
        if ((mask & 4) == 0) {
            this.content = "";
        } else {
            this.content = c;
        }
    }

    /**
     * The null checks run before any assignment, so a null title or content produces an exception
     * and no instance.
     */
    public ChapterContentDto(int i, String t, String c) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(c, "c");
        this.index = i;
        this.title = t;
        this.content = c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterContentDto)) {
            return false;
        }
        ChapterContentDto chapterContentDto = (ChapterContentDto) obj;
        return this.index == chapterContentDto.index && Intrinsics.areEqual(this.title, chapterContentDto.title) && Intrinsics.areEqual(this.content, chapterContentDto.content);
    }

    @Override
    public final int hashCode() {
        // Combines index and title through the 31-based chain first; content's hash is added last
        // without a multiplier.
        return this.content.hashCode() + HashUtils.combineString(Integer.hashCode(this.index) * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChapterContentDto(i=");
        sb.append(this.index);
        sb.append(", t=");
        sb.append(this.title);
        sb.append(", c=");
        return HashUtils.appendAndBuild(sb, this.content, ")");
    }
}
