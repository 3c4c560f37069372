/*
 * Immutable bundle of a url, two kind strings that default to html, four rule strings and a
 * headers map. A masked constructor stores defaults for absent fields, and the static
 * childSerializers array holds one slot per property. equals, hashCode and toString cover all
 * eight fields and handle headers last in each.
 */
package app.api.dto;

import app.util.HashUtils;

import java.util.Map;

public final class GalveRexDto {
    public static final GalveRexDtoCompanion Companion = new GalveRexDtoCompanion();
    public final String url;
    public final String kind;
    public final String listRule;
    public final String nameRule;
    public final String urlRule;
    public final String contentRule;
    public final String contentKind;
    public final Map headers;

    /**
     * Bits 1 through 128 follow parameter order from url to headers. A clear bit stores a default:
     * html for kind (bit 2) and contentKind (bit 64), f2.v_2.e for headers (bit 128) and an empty
     * string for the rest. Mask 1 keeps only url, so kind becomes html.
     */
    public GalveRexDto(int mask, String url, String kind, String listRule, String nameRule, String urlRule, String contentRule, String contentKind, Map headers) {
        if ((mask & 1) == 0) {
            url = "";
        }
        this.url = url;
        if ((mask & 2) == 0) {
            kind = "html";
        }
        this.kind = kind;
        if ((mask & 4) == 0) {
            listRule = "";
        }
        this.listRule = listRule;
        if ((mask & 8) == 0) {
            nameRule = "";
        }
        this.nameRule = nameRule;
        if ((mask & 16) == 0) {
            urlRule = "";
        }
        this.urlRule = urlRule;
        if ((mask & 32) == 0) {
            contentRule = "";
        }
        this.contentRule = contentRule;
        if ((mask & 64) == 0) {
            contentKind = "html";
        }
        this.contentKind = contentKind;
        if ((mask & 128) == 0) {
            headers = f2.v_2.e;
        }
        this.headers = headers;
    }

    /**
     * Eight slots in constructor order; only the headers slot is filled, with a Q2.D_2 built from
     * Q2.Z_2.a, and the seven string slots stay null.
     */
    public static final M2.a_2[] childSerializers = {null, null, null, null, null, null, null, new Q2.D_2(Q2.Z_2.a)};

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalveRexDto)) {
            return false;
        }
        GalveRexDto galveRexDto = (GalveRexDto) obj;
        if (!s2.k_2.a(this.url, galveRexDto.url)) {
            return false;
        }
        if (!s2.k_2.a(this.kind, galveRexDto.kind)) {
            return false;
        }
        if (!s2.k_2.a(this.listRule, galveRexDto.listRule)) {
            return false;
        }
        if (!s2.k_2.a(this.nameRule, galveRexDto.nameRule)) {
            return false;
        }
        if (!s2.k_2.a(this.urlRule, galveRexDto.urlRule)) {
            return false;
        }
        if (!s2.k_2.a(this.contentRule, galveRexDto.contentRule)) {
            return false;
        }
        if (!s2.k_2.a(this.contentKind, galveRexDto.contentKind)) {
            return false;
        }
        // headers is compared through s2.k_2.a in the same way as the string fields.
        if (!s2.k_2.a(this.headers, galveRexDto.headers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven strings from url.hashCode() * 31 onward, then adds headers.hashCode()
        // with no trailing multiply.
        return this.headers.hashCode() + HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(this.url.hashCode() * 31, 31, this.kind), 31, this.listRule), 31, this.nameRule), 31, this.urlRule), 31, this.contentRule), 31, this.contentKind);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GalveRexDto(url=");
        sb.append(this.url);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", listRule=");
        sb.append(this.listRule);
        sb.append(", nameRule=");
        sb.append(this.nameRule);
        sb.append(", urlRule=");
        sb.append(this.urlRule);
        sb.append(", contentRule=");
        sb.append(this.contentRule);
        sb.append(", contentKind=");
        sb.append(this.contentKind);
        sb.append(", headers=");
        // headers is printed by the map's own toString, inside the same parentheses.
        sb.append(this.headers);
        sb.append(")");
        return sb.toString();
    }
}
