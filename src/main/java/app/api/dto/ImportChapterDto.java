/*
 * One chapter of an import upload, a title and its text; decoding requires both fields.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ImportChapterDto$$serializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ImportChapterDto {
    public static final ImportChapterDtoCompanion Companion = new ImportChapterDtoCompanion();
    public final String content;
    public final String title;

    // Deserialization constructor; both fields are required (mask 3).
    public ImportChapterDto(int seen, String title, String content) {
        // Example: seen 1 means content was absent; 1 & 3 is 1, not 3, so the missing-field
        // exception is thrown with this type's descriptor. The throw null only lets the Java
        // compiler treat the branch as finished.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ImportChapterDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.content = content;
    }

    public ImportChapterDto(String title, String content) {
        // The null checks report the short names t and c, the same labels toString prints.
        Intrinsics.checkNotNullParameter(title, "t");
        Intrinsics.checkNotNullParameter(content, "c");
        this.title = title;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportChapterDto)) {
            return false;
        }
        ImportChapterDto importChapterDto = (ImportChapterDto) obj;
        return Intrinsics.areEqual(this.title, importChapterDto.title) && Intrinsics.areEqual(this.content, importChapterDto.content);
    }

    @Override
    public final int hashCode() {
        // Example: title "A" and content "B" give 66 + 65*31 = 2081.
        return this.content.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImportChapterDto(t=" + this.title + ", c=" + this.content + ")";
    }
}
