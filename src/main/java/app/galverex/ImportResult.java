/*
 * Holds the outcome of an import as two counts, imported and skipped. Equality, hashing and
 * toString all use both counts.
 */
package app.galverex;

public final class ImportResult {
    public final int imported;
    public final int skipped;

    public ImportResult(int imported, int skipped) {
        this.imported = imported;
        this.skipped = skipped;
    }

    // The names the import task reads the counts by.
    public final int getImportedCount() { return imported; }
    public final int getSkippedCount() { return skipped; }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportResult)) {
            return false;
        }
        ImportResult importResult = (ImportResult) obj;
        // Equal only when both counts match.
        if (this.imported != importResult.imported || this.skipped != importResult.skipped) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself. For example, imported 2 and skipped 3 give 2
        // * 31 + 3 = 65.
        return Integer.hashCode(this.skipped) + (Integer.hashCode(this.imported) * 31);
    }

    public final String toString() {
        return "ImportResult(imported=" + this.imported + ", skipped=" + this.skipped + ')';
    }
}
