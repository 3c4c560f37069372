/*
 * A Compose callback that re-runs UpdateScreen with the stored state and view model when it is
 * called with a Composer. The second argument is unboxed and otherwise unused, and the call
 * returns Unit.
 */
package app.tasks;

import app.ui.UpdateScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepAction implements Function2 {
    /**
     * Picks the switch branch in invoke; 0 and any other value lead to the same UpdateScreen call.
     */
    public final int variant;
    public final UpdateUiState state;
    public final UpdateViewModel viewModel;
    public final int flags;

    public StepAction(UpdateUiState updateUiState, UpdateViewModel updateViewModel, int i, int variant) {
        this.variant = variant;
        this.state = updateUiState;
        this.viewModel = updateViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                {
                    // Sets the lowest bit of the stored flags and passes them through Compose's
                    // updateChangedFlags before handing them to UpdateScreen.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    UpdateScreenKt.UpdateScreen(state, viewModel, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    UpdateScreenKt.UpdateScreen(state, viewModel, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
