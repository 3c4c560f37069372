/*
 * Wraps the list of alternate chapters a lookup returns. Its only constructor is the bitmask one,
 * so instances come from decoding, and equality, hash and text all delegate to the list.
 */
package app.api.dto;

import com.valsanor.reader.data.api.AlternateChapterDto$$serializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

public final class AlternateChapterResponse {
    public static final AlternateChapterResponseCompanion Companion = new AlternateChapterResponseCompanion();
    public static final M2.a_2[] childSerializers = {new Q2.c_2(AlternateChapterDto$$serializer.INSTANCE)};
    public final List results;

    // Deserialization constructor; results defaults to an empty list.
    public AlternateChapterResponse(int seen, List results) {
        // When the input has no results field, Kotlin's shared EmptyList stands in, so callers can
        // iterate without a null check; when bit 1 is set, the decoded list is kept as given.
        if ((seen & 1) == 0) {
            this.results = EmptyList.INSTANCE;
        } else {
            this.results = results;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AlternateChapterResponse) {
            return Intrinsics.areEqual(this.results, ((AlternateChapterResponse) obj).results);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public final String toString() {
        return "AlternateChapterResponse(results=" + this.results + ")";
    }
}
