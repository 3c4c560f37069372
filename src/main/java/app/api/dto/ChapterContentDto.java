package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

import util.HashUtils;

/**
 * Content of one chapter, held as i, t and c. equals and hashCode use all three fields.
 */
public final class ChapterContentDto {
    public static final ChapterContentDtoSerializer Companion = new ChapterContentDtoSerializer();

    public final int i;

    public final String t;

    public final String c;

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public ChapterContentDto(int mask, int i, String t, String c) {
        // An absent i reads as 0, and an absent t or c becomes an empty string, so no field is
        // null after decoding.
        this.i = (mask & 1) == 0 ? 0 : i;
        if ((mask & 2) == 0) {
            this.t = "";
        } else {
            this.t = t;
        }
        if ((mask & 4) == 0) {
            this.c = "";
        } else {
            this.c = c;
        }
    }

    /**
     * Direct constructor. A null t or c fails at once in checkNotNullParameter instead of later in
     * hashCode.
     */
    public ChapterContentDto(int i, String t, String c) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(c, "c");
        this.i = i;
        this.t = t;
        this.c = c;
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
        return this.i == chapterContentDto.i && Intrinsics.areEqual(this.t, chapterContentDto.t) && Intrinsics.areEqual(this.c, chapterContentDto.c);
    }

    @Override
    public final int hashCode() {
        // Folds i, t and then c with multiplier 31, the same order that equals checks.
        return this.c.hashCode() + HashUtils.combineString(Integer.hashCode(this.i) * 31, 31, this.t);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChapterContentDto(i=");
        sb.append(this.i);
        sb.append(", t=");
        sb.append(this.t);
        sb.append(", c=");
        return HashUtils.appendAndBuild(sb, this.c, ")");
    }
}
