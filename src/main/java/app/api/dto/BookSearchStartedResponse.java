/*
 * Holds the task id returned when a book search starts. The decoding constructor reads bit 0 of
 * mask: when it is set, the supplied taskId is kept, and when it is clear, taskId becomes the
 * empty string. equals, hashCode and toString all depend on taskId alone.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;

public final class BookSearchStartedResponse {
    public static final BookSearchStartedResponseSerializer Companion = new BookSearchStartedResponseSerializer();

    public final String taskId;

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public BookSearchStartedResponse(String taskId, int mask) {
        // Mask 0 yields an empty taskId; mask 1 keeps whatever value was passed in.
        if ((mask & 1) == 0) {
            this.taskId = "";
        } else {
            this.taskId = taskId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookSearchStartedResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.taskId, ((BookSearchStartedResponse) obj).taskId);
    }

    @Override
    public final int hashCode() {
        // Uses only the taskId string hash, which agrees with equals comparing only taskId.
        return this.taskId.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("BookSearchStartedResponse(taskId="), this.taskId, ")");
    }
}
