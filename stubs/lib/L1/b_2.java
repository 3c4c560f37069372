package L1;

import app.reader.ui.WholeBookCacheProgress;

/** R8's merged lambda, its case 5: the whole-book cache's progress as a fraction (done / total). */
public final class b_2 implements r2.a_2 {
    public final int kind;
    public final WholeBookCacheProgress progress;

    public b_2(int kind, WholeBookCacheProgress progress) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public Object b() {
        return (float) progress.done / progress.total;
    }
}
