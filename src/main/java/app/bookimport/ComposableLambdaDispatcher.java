/*
 * Re-invokes one of seven UI functions from saved arguments, chosen by kind. The object stores
 * kind, two arguments and a flag word when it is built. Each call receives a p_2 and an Integer,
 * casts arg0 and arg1 to the types the chosen target takes, and returns Unit. Every branch treats
 * the flags the same way, so callers can handle all kinds alike.
 */
package app.bookimport;

import M.d_2;
import M.p_2;
import U.a_2;
import app.api.dto.BookDto;
import app.config.TaskConfig;
import app.ConnectionManager;
import app.tasks.TaskRecord;
import app.ui.ScreenFunctions;
import app.ui.chapter.ChapterComposables;
import app.ui.chapter.ChapterPageState;
import app.ui.common.CommonIcons;
import app.ui.ReaderScreens;
import app.ui.sources.SourceSheetKt;
import app.ui.widgets.AppComposables;
import e2.Unit;
import r2.Function0;
import r2.Function1;
import r2.Function2;

public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 5 name fixed targets, and any other value,
     * negative or above 5, falls through to ChapterContent.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    /**
     * Flag word captured when the object is built and never changed, so every re-invocation starts
     * from the same bits.
     */
    public final int changedFlags;

    /**
     * The flag word comes first and the kind second, which is the reverse of the field order;
     * swapping them silently picks the wrong branch.
     */
    public ComposableLambdaDispatcher(int changedFlags, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.changedFlags = changedFlags;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i2 = this.kind;
        p_2 composer = (p_2) obj;
        Integer changedValue = (Integer) obj2;
        switch (i2) {
            case 0:
                changedValue.intValue();
                // OR with 1 forces bit 0 on before the value goes to d_2.b0. For stored flags 6
                // the argument becomes 7, and for stored flags 7 it stays 7.
                updateChangedFlags = d_2.b0(this.changedFlags | 1);
                ScreenFunctions.BookItem((BookDto) this.arg0, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                changedValue.intValue();
                updateChangedFlags = d_2.b0(this.changedFlags | 1);
                AppComposables.ContentLabel((String) this.arg0, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                changedValue.intValue();
                updateChangedFlags = d_2.b0(this.changedFlags | 1);
                SourceSheetKt.SourceSheet((Function2) this.arg0, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                changedValue.intValue();
                updateChangedFlags = d_2.b0(this.changedFlags | 1);
                ReaderScreens.BookshelfScreen((ConnectionManager) this.arg0, (Function0) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                changedValue.intValue();
                updateChangedFlags = d_2.b0(this.changedFlags | 1);
                ReaderScreens.ThemePickerSection((ChapterPageState) this.arg0, (Function1) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                changedValue.intValue();
                updateChangedFlags = d_2.b0(this.changedFlags | 1);
                CommonIcons.TaskContent((TaskRecord) this.arg0, (TaskConfig) this.arg1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                changedValue.getClass();
                updateChangedFlags = d_2.b0(this.changedFlags | 1);
                // arg1 must be an a_2 in this branch; the cast throws ClassCastException if a
                // caller paired the default kind with another function type.
                a_2 composableLambda = (a_2) this.arg1;
                ChapterComposables.ChapterContent((ChapterPageState) this.arg0, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
