/*
 * Indent for the first line of a paragraph and for the remaining lines, each held as a packed
 * text-unit long. ZERO sets both to 0 sp. Equality goes through TextUnitOps.same; hashing uses the
 * raw longs.
 */
package text.style;

import sizing.TextUnits;
import unit.TextUnitKind;
import unit.TextUnitOps;

public final class TextIndent {
    public static final TextIndent ZERO;
    public final long firstLine;
    public final long restLine;

    static {
        // Both indents are built with TextUnits.sp(0).
        ZERO = new TextIndent(TextUnits.sp(0), TextUnits.sp(0));
    }

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        // Both indents are compared through TextUnitOps.same, not by raw ==.
        return TextUnitOps.same(this.firstLine, textIndent.firstLine) && TextUnitOps.same(this.restLine, textIndent.restLine);
    }

    public int hashCode() {
        TextUnitKind[] textUnitKinds = TextUnitOps.KINDS;
        // Adds the restLine hash to 31 times the firstLine hash.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TextIndent(firstLine=");
        // Each indent is printed through TextUnitOps.describe rather than as its raw long.
        sb.append(TextUnitOps.describe(this.firstLine));
        sb.append(", restLine=");
        sb.append(TextUnitOps.describe(this.restLine));
        sb.append(')');
        return sb.toString();
    }
}
