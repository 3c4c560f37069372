/*
 * Stores every argument of one call to K1.b_2.q together with two change masks, and replays that
 * call when i is invoked with a composer. The constructor only copies its sixteen arguments. i
 * casts its first argument to the composer and derives fresh masks from the stored ones through
 * M.d_2.b0. It then passes the fourteen captured values, the composer and both masks back to
 * K1.b_2.q.
 */
package app.reader.ui;

// Restart block that calls the reader composable again with the captured arguments.
public final class ReaderContentFunction implements r2.e_2 {
    public final String $title;
    public final c2.b_2 $textStyle;
    public final boolean $scrollable;
    public final boolean $showChrome;
    public final r2.a_2 $onToggleChrome;
    public final r2.a_2 $onReachEnd;
    public final r2.a_2 $onResumeConsumed;
    public final r2.a_2 $onPageChange;
    public final r2.a_2 $onPageLoaded;
    public final r2.a_2 $onBack;
    public final r2.a_2 $onDismiss;
    public final r2.a_2 $onLongPress;
    public final r2.a_2 $onSwipe;
    public final r2.a_2 $onRetry;
    /**
     * Masks copied from the original call; nothing here changes them, so every replay starts from
     * the same bits.
     */
    public final int $$$changed;
    public final int $$$changed1;

    public ReaderContentFunction(String title, c2.b_2 textStyle,
                                 boolean scrollable, boolean showChrome, r2.a_2 onToggleChrome,
                                 r2.a_2 onReachEnd, r2.a_2 onResumeConsumed, r2.a_2 onPageChange,
                                 r2.a_2 onPageLoaded, r2.a_2 onBack, r2.a_2 onDismiss,
                                 r2.a_2 onLongPress, r2.a_2 onSwipe, r2.a_2 onRetry,
                                 int changed, int changed1) {
        this.$title = title;
        this.$textStyle = textStyle;
        this.$scrollable = scrollable;
        this.$showChrome = showChrome;
        this.$onToggleChrome = onToggleChrome;
        this.$onReachEnd = onReachEnd;
        this.$onResumeConsumed = onResumeConsumed;
        this.$onPageChange = onPageChange;
        this.$onPageLoaded = onPageLoaded;
        this.$onBack = onBack;
        this.$onDismiss = onDismiss;
        this.$onLongPress = onLongPress;
        this.$onSwipe = onSwipe;
        this.$onRetry = onRetry;
        this.$$$changed = changed;
        this.$$$changed1 = changed1;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the first mask before it goes through M.d_2.b0; the second mask
        // gets no such bit.
        int changed1 = M.d_2.b0(this.$$$changed | 1);
        int $$changed = M.d_2.b0(this.$$$changed1);
        K1.b_2.q(this.$title, this.$textStyle, this.$scrollable, this.$showChrome, this.$onToggleChrome,
                this.$onReachEnd, this.$onResumeConsumed, this.$onPageChange, this.$onPageLoaded, this.$onBack,
                this.$onDismiss, this.$onLongPress, this.$onSwipe, this.$onRetry, composer, changed1, $$changed);
        // The block's result is always e2.z_2.a.
        return e2.z_2.a;
    }
}
