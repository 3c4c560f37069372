/*
 * Packs one of five screen calls into a single two-argument function, picked by kind when it is
 * invoked. Kinds 0 to 3 call ImportDialog, importContent, AccountScreen and ReaderScreen, and any
 * other kind calls SearchStateContent.invoke. Each branch casts the stored viewModel and uiState
 * to the types its call expects. An instance must therefore be built with objects that match its
 * kind and the constructor that fits it, or the cast throws ClassCastException.
 */
package app.bookimport;

import app.account.AccountScreens;
import app.account.AccountViewModel;
import app.reader.ui.ReaderUiState;
import app.reader.ui.ReaderViewModel;
import app.ui.ImportDialogKt;
import app.ui.SearchStateContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposableLambda implements Function2 {
    public final int kind;
    public final Object viewModel;
    /**
     * Holds a ReaderState for kind 0 and a Function1 for the default kind. When the second
     * constructor is used, it holds a second Function0 callback, which kinds 1 to 3 read back.
     */
    public final Object uiState;
    public final Function0 onClick;
    public final int changed;

    public ContentComposableLambda(Object viewModel, Object uiState, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.onClick = onClick;
        this.changed = changed;
    }

    public ContentComposableLambda(Object viewModel, Function0 onClick, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onClick = onClick;
        // onDismiss is stored in uiState rather than in a field of its own, and kinds 1 to 3 cast
        // it back to Function0 as their third argument.
        this.uiState = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int kindValue = this.kind;
        M.p_2 composer1 = (M.p_2) composer;
        Integer integer = (Integer) changedValue;
        switch (kindValue) {
            case 0:
                {
                    integer.intValue();
                    // changed | 1 forces bit 0 on, so a stored 4 becomes 5; every branch does the
                    // same before its call.
                    int changedBits = M.d_2.b0(changed | 1);
                    ImportDialogKt.ImportDialog((ReaderController) viewModel, (ReaderState) uiState, onClick, composer1, changedBits);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int changedBits = M.d_2.b0(changed | 1);
                    ImportDialogKt.importContent((PiracyPrompt) viewModel, onClick, (Function0) uiState, composer1, changedBits);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // This branch calls getClass where the others call intValue; either way a null
                    // changedValue throws before the screen call.
                    integer.getClass();
                    int changedBits = M.d_2.b0(changed | 1);
                    AccountScreens.AccountScreen((AccountViewModel) viewModel, onClick, (Function0) uiState, composer1, changedBits);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.intValue();
                    int changedBits = M.d_2.b0(changed | 1);
                    AccountScreens.ReaderScreen((ReaderViewModel) viewModel, onClick, (Function0) uiState, composer1, changedBits);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.intValue();
                    int changedBits = M.d_2.b0(changed | 1);
                    // The default branch is the only one that treats viewModel as a ReaderUiState
                    // and uiState as a Function1.
                    SearchStateContent.invoke((ReaderUiState) viewModel, (Function1) uiState, onClick, composer1, changedBits);
                    return Unit.INSTANCE;
                }
        }
    }
}
