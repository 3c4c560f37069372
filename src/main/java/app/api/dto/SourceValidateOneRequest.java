/*
 * Request to validate one source, given a source id, a book URL and a chapter title. The direct
 * constructor rejects null for any of the three. The decoding constructor requires both sourceId
 * and bookUrl and fails with a missing-field exception otherwise. Only chapterTitle may be absent,
 * in which case it falls back to the empty string. equals, hashCode and toString cover all three
 * fields.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SourceValidateOneRequest$$serializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.util.HashUtils;

public final class SourceValidateOneRequest {
    public static final SourceValidateOneRequestSerializer Companion = new SourceValidateOneRequestSerializer();

    public final String sourceId;

    public final String bookUrl;

    public final String chapterTitle;

    public SourceValidateOneRequest(String sourceId, String bookUrl, String chapterTitle) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(bookUrl, "bookUrl");
        Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        this.sourceId = sourceId;
        this.bookUrl = bookUrl;
        this.chapterTitle = chapterTitle;
    }

    // Deserialization constructor: sourceId and bookUrl (bits 0 and 1) are required.
    public SourceValidateOneRequest(int mask, String sourceId, String bookUrl, String chapterTitle) {
        // 3 is bits 1 and 2 together. For example, mask 5 (sourceId and chapterTitle only) gives 5
        // & 3 = 1, not 3, so decoding fails with an exception built from mask, the required bits
        // and the serializer's descriptor.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, SourceValidateOneRequest$$serializer.INSTANCE.getDescriptor());
            // Ends the branch, so no field is assigned when a required bit is missing.
            throw null;
        }
        this.sourceId = sourceId;
        this.bookUrl = bookUrl;
        if ((mask & 4) == 0) {
            this.chapterTitle = "";
        } else {
            this.chapterTitle = chapterTitle;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceValidateOneRequest)) {
            return false;
        }
        SourceValidateOneRequest sourceValidateOneRequest = (SourceValidateOneRequest) obj;
        return Intrinsics.areEqual(this.sourceId, sourceValidateOneRequest.sourceId) && Intrinsics.areEqual(this.bookUrl, sourceValidateOneRequest.bookUrl) && Intrinsics.areEqual(this.chapterTitle, sourceValidateOneRequest.chapterTitle);
    }

    @Override
    public final int hashCode() {
        // Builds the 31-based chain from sourceId and bookUrl; chapterTitle's hash is added last.
        return this.chapterTitle.hashCode() + HashUtils.combineString(this.sourceId.hashCode() * 31, 31, this.bookUrl);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("SourceValidateOneRequest(sourceId=").append(this.sourceId).append(", bookUrl=").append(this.bookUrl).append(", chapterTitle="), this.chapterTitle, ")");
    }
}
