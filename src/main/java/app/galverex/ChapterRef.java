/*
 * Value type for one chapter reference: index, title, length and an online flag. equals and
 * hashCode both use all four fields.
 */
package app.galverex;

import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtils;

public final class ChapterRef {
    public final int index;
    public final int length;
    public final boolean online;
    public final String title;

    public ChapterRef(int index, int length, String title, boolean online) {
        // A null title throws here, before any field is set.
        Intrinsics.checkNotNullParameter(title, "title");
        this.index = index;
        this.title = title;
        this.length = length;
        this.online = online;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterRef)) {
            return false;
        }
        ChapterRef chapterRef = (ChapterRef) obj;
        // Two refs are equal only when index, title, length and online all match; titles are
        // compared by content.
        if (this.index != chapterRef.index || !Intrinsics.areEqual(this.title, chapterRef.title) || this.length != chapterRef.length || this.online != chapterRef.online) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the index (times 31), the title and the length through HashUtils, then adds the
        // hash of online. These are the same fields equals compares.
        return Boolean.hashCode(this.online) + HashUtils.combineInt(this.length, HashUtils.combine(Integer.hashCode(this.index) * 31, 31, this.title), 31);
    }

    public final String toString() {
        return "ChapterRef(index=" + this.index + ", title=" + this.title + ", length=" + this.length + ", online=" + this.online + ")";
    }
}
