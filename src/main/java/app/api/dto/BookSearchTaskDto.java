/*
 * Describes the state of one book search task: id, running flag, done and total counts, candidate
 * list, enriched flag, error text, optional per-source progress and finish time. The decoding
 * constructor fills each field from its argument only when the matching mask bit is set, and
 * otherwise uses a default, so a partial payload still yields a complete object. childSerializers
 * gives a list serializer only to the candidates slot. equals, hashCode and toString cover all
 * nine fields.
 */
package app.api.dto;

import com.valsanor.reader.data.api.BookSearchCandidateDto$$serializer;


import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import app.util.HashUtils;

public final class BookSearchTaskDto {
    public static final BookSearchTaskDtoSerializer Companion = new BookSearchTaskDtoSerializer();

    /**
     * Slots follow field order; only index 4, candidates, needs a child serializer, which is a
     * list of candidate entries.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, new ArrayListSerializer(BookSearchCandidateDto$$serializer.INSTANCE), null, null, null, null};

    public final String id;

    public final boolean running;

    public final int done;

    public final int total;

    public final List candidates;

    public final boolean enriched;

    public final String error;

    /**
     * Null when bit 128 is clear; hashCode counts a null here as 0.
     */
    public final BookSearchProgressDto sourceProgress;

    public final long finishedAt;

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public BookSearchTaskDto(int mask, String id, boolean running, int done, int total, List candidates, boolean enriched, String error, BookSearchProgressDto sourceProgress, long finishedAt) {
        // Bit values follow field order: 1 id, 2 running, 4 done, 8 total, 16 candidates, 32
        // enriched, 64 error, 128 sourceProgress, 256 finishedAt. For example, mask 13 (1+4+8)
        // keeps id, done and total, and leaves running false, candidates an empty list, error
        // empty, sourceProgress null and finishedAt 0.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.running = false;
        } else {
            this.running = running;
        }
        if ((mask & 4) == 0) {
            this.done = 0;
        } else {
            this.done = done;
        }
        if ((mask & 8) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }
        // A missing list becomes the empty list rather than null, so hashCode has a list to call
        // hashCode on.
        if ((mask & 16) == 0) {
            this.candidates = EmptyList.INSTANCE;
        } else {
            this.candidates = candidates;
        }
        if ((mask & 32) == 0) {
            this.enriched = false;
        } else {
            this.enriched = enriched;
        }
        if ((mask & 64) == 0) {
            this.error = "";
        } else {
            this.error = error;
        }
        if ((mask & 128) == 0) {
            this.sourceProgress = null;
        } else {
            this.sourceProgress = sourceProgress;
        }
        if ((mask & 256) == 0) {
            this.finishedAt = 0L;
        } else {
            this.finishedAt = finishedAt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookSearchTaskDto)) {
            return false;
        }
        BookSearchTaskDto bookSearchTaskDto = (BookSearchTaskDto) obj;
        return Intrinsics.areEqual(this.id, bookSearchTaskDto.id) && this.running == bookSearchTaskDto.running && this.done == bookSearchTaskDto.done && this.total == bookSearchTaskDto.total && Intrinsics.areEqual(this.candidates, bookSearchTaskDto.candidates) && this.enriched == bookSearchTaskDto.enriched && Intrinsics.areEqual(this.error, bookSearchTaskDto.error) && Intrinsics.areEqual(this.sourceProgress, bookSearchTaskDto.sourceProgress) && this.finishedAt == bookSearchTaskDto.finishedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in declaration order, passing the running value and 31 to
        // the HashUtils helpers at each step.
        int idRunningHash = HashUtils.combineBoolean(this.id.hashCode() * 31, 31, this.running);
        int countsHash = HashUtils.combineInt(this.total, HashUtils.combineInt(this.done, idRunningHash, 31), 31);
        int errorHash = HashUtils.combineString(HashUtils.combineBoolean((this.candidates.hashCode() + countsHash) * 31, 31, this.enriched), 31, this.error);
        BookSearchProgressDto bookSearchProgressDto = this.sourceProgress;
        // A null sourceProgress adds 0; finishedAt's hash is the last term and is added without a
        // multiplier.
        return Long.hashCode(this.finishedAt) + ((errorHash + (bookSearchProgressDto == null ? 0 : bookSearchProgressDto.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "BookSearchTaskDto(id=" + this.id + ", running=" + this.running + ", done=" + this.done + ", total=" + this.total + ", candidates=" + this.candidates + ", enriched=" + this.enriched + ", error=" + this.error + ", sourceProgress=" + this.sourceProgress + ", finishedAt=" + this.finishedAt + ")";
    }
}
