/*
 * Click action for one dropdown entry. Each invoke passes $expanded to
 * ReaderScreens.setPendingFlag with false and then calls $onDismiss, in that order. $r8$classId
 * holds the entry index from 0 to 6 given by CacheDropdownContent. Every case runs the same two
 * steps, and index 6 or any other value takes the default branch.
 */
package app.reader.ui;

import app.ui.ReaderScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissMenuAction implements Function0 {
    public final int $r8$classId;
    public final Function0 $onDismiss;
    public final M.a0_2 $expanded;

    public DismissMenuAction(Function0 function0, M.a0_2 expanded, int i) {
        this.$r8$classId = i;
        this.$onDismiss = function0;
        this.$expanded = expanded;
    }

    @Override // r2.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The flag is written before the callback runs, so if the callback throws, the
                // flag has already been set to false.
                ReaderScreens.setPendingFlag(this.$expanded, false);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                ReaderScreens.setPendingFlag(this.$expanded, false);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                ReaderScreens.setPendingFlag(this.$expanded, false);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            case 3:
                ReaderScreens.setPendingFlag(this.$expanded, false);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            case 4:
                ReaderScreens.setPendingFlag(this.$expanded, false);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            case 5:
                ReaderScreens.setPendingFlag(this.$expanded, false);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                ReaderScreens.setPendingFlag(this.$expanded, false);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
