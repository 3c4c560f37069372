/*
 * Holds immutable data for one source: its id, name, raw JSON, an enabled flag, a search URL and
 * the time it was added. equals and hashCode both use all six fields, and toString lists them in
 * constructor order.
 */
package app.db.dao;

import app.util.HashUtils;

public final class SourceEntity {
    public final long addedAt;
    public final boolean enabled;
    public final String name;
    public final String rawJson;
    public final String searchUrl;
    public final String sourceId;

    /**
     * Parameters follow the order sourceId, name, rawJson, enabled, searchUrl, addedAt, and the
     * four Strings can be swapped without a compile error.
     */
    public SourceEntity(String sourceId, String name, String rawJson, boolean enabled, String searchUrl, long addedAt) {
        this.sourceId = sourceId;
        this.name = name;
        this.rawJson = rawJson;
        this.enabled = enabled;
        this.searchUrl = searchUrl;
        this.addedAt = addedAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceEntity)) {
            return false;
        }
        SourceEntity sourceEntity = (SourceEntity) obj;
        // The four strings are compared through s2.k_2.a, and enabled and addedAt with ==, so a
        // change to any field makes two objects unequal.
        return s2.k_2.a(this.sourceId, sourceEntity.sourceId) && s2.k_2.a(this.name, sourceEntity.name) && s2.k_2.a(this.rawJson, sourceEntity.rawJson) && this.enabled == sourceEntity.enabled && s2.k_2.a(this.searchUrl, sourceEntity.searchUrl) && this.addedAt == sourceEntity.addedAt;
    }

    public int hashCode() {
        // Fields are fed in the order sourceId, name, rawJson, enabled, searchUrl, and then
        // addedAt's hash is added. sourceId's hashCode is called directly, so it must be non-null,
        // while the other strings go through HashUtils.mixString.
        return Long.hashCode(this.addedAt) + HashUtils.mixString(HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixString(this.sourceId.hashCode() * 31, 31, this.name), 31, this.rawJson), 31, this.enabled), 31, this.searchUrl);
    }

    public String toString() {
        return "SourceEntity(sourceId=" + this.sourceId + ", name=" + this.name + ", rawJson=" + this.rawJson + ", enabled=" + this.enabled + ", searchUrl=" + this.searchUrl
                + ", addedAt=" + this.addedAt + ")";
    }
}
