/*
 * Decoded reply to an import that lists the resulting books as BookDto items; equality, hash and
 * text delegate to that list.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookDto$$serializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

public final class ImportResponse {
    public static final ImportResponseCompanion Companion = new ImportResponseCompanion();
    /**
     * A single entry for books, so the generated serializer reads the field as a list of BookDto.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(BookDto$$serializer.INSTANCE)};
    public final List books;

    // Deserialization constructor; books defaults to an empty list.
    public ImportResponse(int seen, List books) {
        // Without bit 1, Kotlin's shared EmptyList is used, so a reply that omits books still
        // yields a usable empty list.
        if ((seen & 1) == 0) {
            this.books = EmptyList.INSTANCE;
        } else {
            this.books = books;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImportResponse) {
            return Intrinsics.areEqual(this.books, ((ImportResponse) obj).books);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.books.hashCode();
    }

    @Override
    public final String toString() {
        return "ImportResponse(books=" + this.books + ")";
    }
}
