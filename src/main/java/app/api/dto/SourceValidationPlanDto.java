/*
 * Describes how to validate a source: whether a plan is available, a reason, a content kind, the
 * book URL, rules for the chapter list, chapter name, chapter URL and content, and a header map.
 * Every field is optional in input. The decoding constructor uses defaults: available false, kind
 * "html", every other string empty, and headers an empty map. childSerializers fills only the
 * headers slot. equals, hashCode and toString use all nine fields in declaration order.
 */
package app.api.dto;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import app.util.HashUtils;

public final class SourceValidationPlanDto {
    public static final SourceValidationPlanDtoSerializer Companion = new SourceValidationPlanDtoSerializer();

    /**
     * Nine slots in field order; only the last one, for headers, is filled.
     */
    public static final M2.a_2[] childSerializers = {null, null, null, null, null, null, null, null, new Q2.D_2(Q2.Z_2.a)};

    public final boolean available;

    public final String reason;

    /**
     * Defaults to "html" instead of empty when absent, so a plan without a kind reads as html.
     */
    public final String kind;

    public final String bookUrl;

    public final String chapterListRule;

    public final String chapterNameRule;

    public final String chapterUrlRule;

    public final String contentRule;

    /**
     * Set to an empty map when bit 256 is clear, so equals and hashCode have a map to work on.
     */
    public final Map headers;

    // Deserialization constructor: each bit of mask marks a field present in the input.
    public SourceValidationPlanDto(int mask, boolean available, String reason, String kind, String bookUrl, String chapterListRule, String chapterNameRule, String chapterUrlRule, String contentRule, Map headers) {
        // Bits follow field order: 1 available, 2 reason, 4 kind, 8 bookUrl, 16 chapterListRule,
        // 32 chapterNameRule, 64 chapterUrlRule, 128 contentRule, 256 headers. For example, mask 9
        // (1+8) keeps available and bookUrl, sets kind to html, and leaves reason, the four rules
        // and headers empty.
        this.available = (mask & 1) == 0 ? false : available;
        if ((mask & 2) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
        if ((mask & 4) == 0) {
            this.kind = "html";
        } else {
            this.kind = kind;
        }
        if ((mask & 8) == 0) {
            this.bookUrl = "";
        } else {
            this.bookUrl = bookUrl;
        }
        if ((mask & 16) == 0) {
            this.chapterListRule = "";
        } else {
            this.chapterListRule = chapterListRule;
        }
        if ((mask & 32) == 0) {
            this.chapterNameRule = "";
        } else {
            this.chapterNameRule = chapterNameRule;
        }
        if ((mask & 64) == 0) {
            this.chapterUrlRule = "";
        } else {
            this.chapterUrlRule = chapterUrlRule;
        }
        if ((mask & 128) == 0) {
            this.contentRule = "";
        } else {
            this.contentRule = contentRule;
        }
        if ((mask & 256) == 0) {
            this.headers = MapsKt.emptyMap();
        } else {
            this.headers = headers;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceValidationPlanDto)) {
            return false;
        }
        SourceValidationPlanDto sourceValidationPlanDto = (SourceValidationPlanDto) obj;
        return this.available == sourceValidationPlanDto.available && Intrinsics.areEqual(this.reason, sourceValidationPlanDto.reason) && Intrinsics.areEqual(this.kind, sourceValidationPlanDto.kind) && Intrinsics.areEqual(this.bookUrl, sourceValidationPlanDto.bookUrl) && Intrinsics.areEqual(this.chapterListRule, sourceValidationPlanDto.chapterListRule) && Intrinsics.areEqual(this.chapterNameRule, sourceValidationPlanDto.chapterNameRule) && Intrinsics.areEqual(this.chapterUrlRule, sourceValidationPlanDto.chapterUrlRule) && Intrinsics.areEqual(this.contentRule, sourceValidationPlanDto.contentRule) && Intrinsics.areEqual(this.headers, sourceValidationPlanDto.headers);
    }

    @Override
    public final int hashCode() {
        // Starting from available, folds the seven string fields one by one through
        // HashUtils.combineString with 31; the headers hash is added last without a multiplier.
        return this.headers.hashCode() + HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(Boolean.hashCode(this.available) * 31, 31, this.reason), 31, this.kind), 31, this.bookUrl), 31, this.chapterListRule), 31, this.chapterNameRule), 31, this.chapterUrlRule), 31, this.contentRule);
    }

    @Override
    public final String toString() {
        // Prints every field, including the full rule strings and the header map.
        StringBuilder sb = new StringBuilder("SourceValidationPlanDto(available=");
        sb.append(this.available);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", bookUrl=");
        sb.append(this.bookUrl);
        sb.append(", chapterListRule=");
        sb.append(this.chapterListRule);
        sb.append(", chapterNameRule=");
        sb.append(this.chapterNameRule);
        sb.append(", chapterUrlRule=");
        sb.append(this.chapterUrlRule);
        sb.append(", contentRule=");
        sb.append(this.contentRule);
        sb.append(", headers=");
        sb.append(this.headers);
        sb.append(")");
        return sb.toString();
    }
}
