/*
 * Value object holding a count of done items, a total and a finished flag. It supports copying
 * with selective replacement, and equality, hashing and text over all three fields.
 */
package app.reader.ui;

public final class WholeBookCacheProgress {
    public final int done;
    public final int total;
    public final boolean finished;

    public WholeBookCacheProgress(int done, int total, boolean finished) {
        this.done = done;
        this.total = total;
        this.finished = finished;
    }

    // Bit 1 of mask keeps the current done value, bit 4 the current finished flag
    public static WholeBookCacheProgress copy(WholeBookCacheProgress progress, int done, boolean finished, int mask) {
        if((mask & 1) != 0) {
            done = progress.done;
        }

        if((mask & 4) != 0) {
            finished = progress.finished;
        }

        // total always comes from the source, so copy cannot change it. With p = (3, 10, true),
        // copy(p, 4, false, 5) returns (3, 10, true) because mask 5 keeps both done and finished.
        // With mask 0 the same call returns (4, 10, false).
        return new WholeBookCacheProgress(done, progress.total, finished);
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof WholeBookCacheProgress)) {
                return false;
            } else {
                WholeBookCacheProgress progress = (WholeBookCacheProgress) other;
                if(this.done != progress.done) {
                    return false;
                } else if(this.total != progress.total) {
                    return false;
                } else if(this.finished != progress.finished) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Built from done, total and finished, the same three fields that equals compares, so
        // equal values give equal hashes.
        return Boolean.hashCode(this.finished) + n.i_2.a(this.total, Integer.hashCode(this.done) * 31, 31);
    }

    @Override
    public final String toString() {
        return "WholeBookCacheProgress(done=" + this.done + ", total=" + this.total + ", finished=" + this.finished + ")";
    }
}
