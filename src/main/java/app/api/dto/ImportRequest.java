/*
 * Upload body for importing a book: a title, an author and its chapters as ImportChapterDto items.
 * App code builds it with the checked constructor from an ArrayList, and decoding uses the bitmask
 * constructor, with childSerializers telling the generated serializer how to read the chapter
 * list.
 */
package app.api.dto;

import app.util.HashUtils;
import com.valsanor.reader.data.api.ImportChapterDto$$serializer;
import com.valsanor.reader.data.api.ImportRequest$$serializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ImportRequest {
    public static final ImportRequestCompanion Companion = new ImportRequestCompanion();
    /**
     * Each index matches a field position: title and author need no child serializer, and chapters
     * uses a list serializer that wraps the chapter serializer.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(ImportChapterDto$$serializer.INSTANCE)};
    public final String author;
    public final List<ImportChapterDto> chapters;
    public final String title;

    // Deserialization constructor; title and chapters are required (mask 5), author defaults to "".
    public ImportRequest(int seen, String title, String author, List chapters) {
        // Mask 5 means bits 1 and 4, title and chapters; author, bit 2, may be absent. Example:
        // seen 3 gives 3 & 5 = 1, so decoding fails for the missing chapters, while seen 5 passes
        // with author "".
        if (5 != (seen & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 5, ImportRequest$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        if ((seen & 2) == 0) {
            this.author = "";
        } else {
            this.author = author;
        }
        this.chapters = chapters;
    }

    /**
     * Takes an ArrayList, but the field is typed as List, so decoded instances may hold a
     * different list type.
     */
    public ImportRequest(String title, String author, ArrayList<ImportChapterDto> chapters) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        this.title = title;
        this.author = author;
        this.chapters = chapters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportRequest)) {
            return false;
        }
        ImportRequest importRequest = (ImportRequest) obj;
        return Intrinsics.areEqual(this.title, importRequest.title) && Intrinsics.areEqual(this.author, importRequest.author) && Intrinsics.areEqual(this.chapters, importRequest.chapters);
    }

    @Override
    public final int hashCode() {
        // Mixes title and author through HashUtils, then adds the chapter list's hash, which
        // depends on each chapter's hashCode.
        return this.chapters.hashCode() + HashUtils.mixString(this.title.hashCode() * 31, 31, this.author);
    }

    @Override
    public final String toString() {
        return "ImportRequest(title=" + this.title + ", author=" + this.author + ", chapters=" + this.chapters + ")";
    }
}
