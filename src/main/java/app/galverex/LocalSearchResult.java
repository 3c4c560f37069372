/*
 * Pairs a search hit with the id and name of the source it came from. Equality and hashing cover
 * all three values.
 */
package app.galverex;

import app.search.BookSearchHit;
import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtils;

public final class LocalSearchResult {
    public final BookSearchHit hit;
    public final String sourceId;
    public final String sourceName;

    public LocalSearchResult(String sourceId, String sourceName, BookSearchHit hit) {
        // All three arguments must be non-null; the first null one throws before any field is set.
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(sourceName, "sourceName");
        Intrinsics.checkNotNullParameter(hit, "hit");
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.hit = hit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalSearchResult)) {
            return false;
        }
        LocalSearchResult localSearchResult = (LocalSearchResult) obj;
        // Equal only when source id, source name and hit all match by equals.
        if (!Intrinsics.areEqual(this.sourceId, localSearchResult.sourceId) || !Intrinsics.areEqual(this.sourceName, localSearchResult.sourceName) || !Intrinsics.areEqual(this.hit, localSearchResult.hit)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the source id hash (times 31) with the source name through HashUtils, then adds
        // the hash of the hit. These are the same three values equals uses.
        return this.hit.hashCode() + HashUtils.combine(this.sourceId.hashCode() * 31, 31, this.sourceName);
    }

    public final String toString() {
        return "LocalSearchResult(sourceId=" + this.sourceId + ", sourceName=" + this.sourceName + ", hit=" + this.hit + ')';
    }
}
