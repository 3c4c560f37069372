/*
 * Calls ReaderScreens.ChapterFooter with the ui state, state holder, enabled flag and the two
 * handlers captured at construction, using the Composer passed to invoke. Both branches of the
 * kind switch make the same call with the same arguments, so kind never changes what is drawn. The
 * Integer second argument is unboxed but unused.
 */
package app.reader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.ReaderScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReaderPanelLambda implements Function2 {

    // Switched on in invoke, but every value reaches the same ChapterFooter call.
    public final int kind;

    public final ReaderUiState uiState;
    public final c2.b_2 stateHolder;
    public final boolean enabled;
    // Passed to ChapterFooter just before onLongClick; swapping them in the constructor would swap
    // the two handlers.
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    // kind is the last constructor parameter, though it is the first field.
    public ReaderPanelLambda(ReaderUiState uiState, c2.b_2 stateHolder, boolean enabled,
                             Function0 onClick, Function0 onLongClick, int flags, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.stateHolder = stateHolder;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderScreens.ChapterFooter(this.uiState, this.stateHolder, this.enabled,
                        this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderScreens.ChapterFooter(this.uiState, this.stateHolder, this.enabled,
                        this.onClick, this.onLongClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
