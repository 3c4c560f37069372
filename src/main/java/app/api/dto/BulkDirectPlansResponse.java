/*
 * Carries the result of a bulk direct-plans request: a direct flag, a list of plan entries, an
 * optional table-of-contents object and a reason string. The decoding constructor fills absent
 * fields with defaults: false, an empty list, null and an empty string. childSerializers gives
 * slot 1 a list serializer for the plan entries. getGalveRex returns the toc field, and the static
 * serializer() reaches the shared serializer through the Companion field.
 */
package app.api.dto;

import com.valsanor.reader.data.api.DirectPlanDto$$serializer;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class BulkDirectPlansResponse {
    public static final BulkDirectPlansResponseSerializer Companion = new BulkDirectPlansResponseSerializer();

    /**
     * Slots follow the field order direct, plans, toc, reason; only plans needs a child
     * serializer.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(DirectPlanDto$$serializer.INSTANCE), null, null};

    public final boolean direct;

    public final List plans;

    public final GalveRexDto toc;

    public final String reason;

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public BulkDirectPlansResponse(int mask, boolean direct, List plans, GalveRexDto toc, String reason) {
        // Bits are 1 direct, 2 plans, 4 toc, 8 reason. For example, mask 10 keeps plans and reason
        // and leaves direct false and toc null.
        this.direct = (mask & 1) == 0 ? false : direct;
        if ((mask & 2) == 0) {
            this.plans = EmptyList.INSTANCE;
        } else {
            this.plans = plans;
        }
        if ((mask & 4) == 0) {
            this.toc = null;
        } else {
            this.toc = toc;
        }
        if ((mask & 8) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulkDirectPlansResponse)) {
            return false;
        }
        BulkDirectPlansResponse bulkDirectPlansResponse = (BulkDirectPlansResponse) obj;
        return this.direct == bulkDirectPlansResponse.direct && Intrinsics.areEqual(this.plans, bulkDirectPlansResponse.plans) && Intrinsics.areEqual(this.toc, bulkDirectPlansResponse.toc) && Intrinsics.areEqual(this.reason, bulkDirectPlansResponse.reason);
    }

    @Override
    public final int hashCode() {
        int plansHash = (this.plans.hashCode() + (Boolean.hashCode(this.direct) * 31)) * 31;
        GalveRexDto galveRexDto = this.toc;
        // A null toc contributes 0, so a response without a toc still hashes; reason's hash is the
        // final term and is added without a multiplier.
        return this.reason.hashCode() + ((plansHash + (galveRexDto == null ? 0 : galveRexDto.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "BulkDirectPlansResponse(direct=" + this.direct + ", plans=" + this.plans + ", toc=" + this.toc + ", reason=" + this.reason + ")";
    }

    /**
     * Returns the same toc reference under another name.
     */
    public final GalveRexDto getGalveRex() { return toc; }

    public static kotlinx.serialization.KSerializer serializer() { return Companion.serializer(); }
}
