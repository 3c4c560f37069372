/*
 * Wraps one of eight zero-argument actions on a PagerController as a Function0, chosen by an
 * integer given at construction. Targets 0 to 3 each call a single controller method and return
 * Boolean.TRUE. Targets 4 to 6 follow their call with notifyChanged and return Unit. Any other
 * target calls refresh.
 */
package app.reader.bridge;

import core.Unit;

import foundation.PagerController;

import functions.Function0;

import runtime.Lambda;

/**
 * Zero-argument callbacks on a {@link PagerController}; {@link #mTarget} selects the action.
 */
public final class SourceCallbacks extends Lambda implements Function0 {
    public final PagerController mMode;
    public final int mTarget;

    /**
     * Passes arity 0 to Lambda. The int becomes mTarget without any check, so any value outside 0
     * to 6 selects refresh.
     */
    public SourceCallbacks(PagerController clss, int i) {
        super(0);
        this.mTarget = i;
        this.mMode = clss;
    }

    @Override
    public final Object invoke() {
        switch (this.mTarget) {
            case 0:
                this.mMode.reset();
                return Boolean.TRUE;
            case 1:
                this.mMode.setVisible(true);
                return Boolean.TRUE;
            case 2:
                this.mMode.setActive(true);
                return Boolean.TRUE;
            case 3:
                this.mMode.clear();
                return Boolean.TRUE;
            case 4: {
                PagerController pagerController = this.mMode;
                pagerController.setActive(true);
                pagerController.notifyChanged();
                return Unit.INSTANCE;
            }
            case 5: {
                PagerController pagerController2 = this.mMode;
                pagerController2.clear();
                pagerController2.notifyChanged();
                return Unit.INSTANCE;
            }
            case 6: {
                PagerController pagerController3 = this.mMode;
                pagerController3.reset();
                pagerController3.notifyChanged();
                return Unit.INSTANCE;
            }
            default:
                this.mMode.refresh();
                return Unit.INSTANCE;
        }
    }
}
