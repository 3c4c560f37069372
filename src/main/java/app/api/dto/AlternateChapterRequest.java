/*
 * Request body that names a chapter by index and title. Callers build it with the checked
 * two-argument constructor, and decoders use the bitmask one.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

public final class AlternateChapterRequest {
    public static final AlternateChapterRequestCompanion Companion = new AlternateChapterRequestCompanion();
    public final int chapterIndex;
    public final String chapterTitle;

    // Deserialization constructor; absent fields fall back to 0 or "".
    public AlternateChapterRequest(int seen, int chapterIndex, String chapterTitle) {
        // Bit 1 marks chapterIndex as present and bit 2 marks chapterTitle. Example: seen 2 gives
        // index 0 with the decoded title.
        this.chapterIndex = (seen & 1) == 0 ? 0 : chapterIndex;
        if ((seen & 2) == 0) {
            this.chapterTitle = "";
        } else {
            this.chapterTitle = chapterTitle;
        }
    }

    public AlternateChapterRequest(String chapterTitle, int chapterIndex) {
        // Rejects a null title up front, so equals and hashCode can use it later; the arguments
        // come title first, index second, the reverse of field order.
        Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlternateChapterRequest)) {
            return false;
        }
        AlternateChapterRequest alternateChapterRequest = (AlternateChapterRequest) obj;
        return this.chapterIndex == alternateChapterRequest.chapterIndex && Intrinsics.areEqual(this.chapterTitle, alternateChapterRequest.chapterTitle);
    }

    @Override
    public final int hashCode() {
        // Example: index 2 and title "A" give 65 + 2*31 = 127.
        return this.chapterTitle.hashCode() + (Integer.hashCode(this.chapterIndex) * 31);
    }

    @Override
    public final String toString() {
        return "AlternateChapterRequest(chapterIndex=" + this.chapterIndex + ", chapterTitle=" + this.chapterTitle + ")";
    }
}
